package androidx.core.view;

import android.app.Dialog;
import android.view.WindowManager;

public final class OooO0O0_2 {
    private OooO0O0_2() {}

    public static void OooO00o(Dialog dialog, WindowManager.LayoutParams params, int style) {
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(style);
    }
}
