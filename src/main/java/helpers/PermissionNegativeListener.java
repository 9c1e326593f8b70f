/*
 * Dialog button handler that dismisses the dialog in which it was clicked.
 */
package helpers;

import android.content.DialogInterface;

import com.ralverel.toolbox.activity.ProtractorActivity;

/** Negative button of the protractor's permission dialog: closes the dialog. */
public final class PermissionNegativeListener implements DialogInterface.OnClickListener {
    private final ProtractorActivity activity;

    public PermissionNegativeListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so attaching this to any button of a dialog makes that
        // button close it.
        dialog.dismiss();
    }
}
