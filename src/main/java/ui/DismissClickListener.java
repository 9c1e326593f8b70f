/*
 * Hands a click in the search screen's image dialog to PictureSearchActivity.callDismissDialog,
 * together with the dialog and the clicked view.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.toolbox.activity.PictureSearchActivity;

/** Closes the image dialog of the search page. */
public final class DismissClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PictureSearchActivity.callDismissDialog(dialog, view);
    }
}
