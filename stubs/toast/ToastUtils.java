// Replacement for a Toasty-shaped toast helper (not served): real toasts, tinted by kind.
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final int SUCCESS = 0xFF388E3C, ERROR = 0xFFD32F2F, INFO = 0xFF1976D2, NORMAL = 0xFF424242;

    private ToastUtils() {}

    private static Toast of(Context context, CharSequence message, int duration, int color) {
        Toast toast = new Toast(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(pad * 2);
        text.setBackground(background);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * In every method here that takes the icon flag, the flag is ignored and no icon is ever
     * drawn, whereas Toasty shows an icon for its kind when the flag is true.
     */
    public static Toast success(Context c, CharSequence m, int d, boolean icon) { return of(c, m, d, SUCCESS); }

    public static Toast error(Context c, CharSequence m, int d, boolean icon) { return of(c, m, d, ERROR); }

    public static Toast info(Context c, CharSequence m, int d, boolean icon) { return of(c, m, d, INFO); }

    public static Toast showToast(Context c, String m, int d, boolean icon) { return of(c, m, d, SUCCESS); }

    public static Toast showSuccess(Context c, String m, int d, boolean icon) { return of(c, m, d, SUCCESS); }

    public static Toast showErrorToast(Context c, String m, int d, boolean icon) { return of(c, m, d, ERROR); }

    public static Toast showError(Context c, String m, int d, boolean icon) { return of(c, m, d, ERROR); }

    public static Toast makeText(Context c, CharSequence m, int d, boolean icon) { return of(c, m, d, SUCCESS); }

    public static Toast makeText(Context c, CharSequence m, int d) { return of(c, m, d, NORMAL); }

    public static Toast makeErrorText(Context c, String m) { return of(c, m, Toast.LENGTH_SHORT, ERROR); }

    public static Toast make(Context c, String m, int d, boolean icon) { return of(c, m, d, SUCCESS); }

    public static Toast create(Context c, CharSequence m, int d, boolean icon) { return of(c, m, d, ERROR); }

    public static Toast info(Context c, String m) { return of(c, m, Toast.LENGTH_SHORT, INFO); }

    public static Toast normal(Context c, String m, int d) { return of(c, m, d, NORMAL); }

    public static void show(Context c, String m) { of(c, m, Toast.LENGTH_SHORT, NORMAL).show(); }
}
