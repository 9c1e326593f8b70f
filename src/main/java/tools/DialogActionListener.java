/*
 * View click listener that dismisses the dialog passed to it; the click itself is not examined, so
 * any view it is attached to closes that dialog.
 */
package tools;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The first button of HomeTwoFragment's permission dialog: closes it. */
public final class DialogActionListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final int which;

    public DialogActionListener(AlertDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
