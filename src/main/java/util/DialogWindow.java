/*
 * Replaces the dialog window's layout attributes with the given params and sets its window
 * animation style.
 */
package util;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogWindow {
    private DialogWindow() {}

    public static void apply(Dialog dialog, WindowManager.LayoutParams params, int animationStyle) {
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(animationStyle);
    }
}
