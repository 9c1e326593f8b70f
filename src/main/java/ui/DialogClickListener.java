package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The second button of HomeTwoFragment's permission dialog; its action is lost with its body: it closes the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final int which;

    public DialogClickListener(AlertDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
