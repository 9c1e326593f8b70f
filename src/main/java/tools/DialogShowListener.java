package tools;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Wired the buttons of HomeTwoFragment's first tool dialog when it showed; its body is lost. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
    }
}
