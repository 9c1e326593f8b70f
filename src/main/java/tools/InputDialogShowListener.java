/*
 * Keeps a text-input dialog open until its field holds text. Once the dialog is shown, the
 * positive button sets the looked-up error on the layout while the field is empty and closes the
 * dialog otherwise; the negative button just closes it.
 */
package tools;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringLookup;

/** Wires HomeTwoFragment's text-input dialog: OK with an empty field shows an error, else closes; what the text was for is lost. */
public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    private final TextInputEditText text;
    private final TextInputLayout layout;
    private final Context context;
    private final int which;

    public InputDialogShowListener(AlertDialog dialog, TextInputEditText text, TextInputLayout layout, Context context, int which) {
        this.dialog = dialog;
        this.text = text;
        this.layout = layout;
        this.context = context;
        this.which = which;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The buttons exist only after show, so they are wired here; a listener set on a button
        // replaces AlertDialog's own handler, which would close the dialog on any tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // TextUtils.isEmpty treats null and "" as empty; spaces alone count as text.
            if (TextUtils.isEmpty(text.getText())) {
                layout.setError(StringLookup.lookup(""));
                layout.setErrorEnabled(true);
            } else {
                dialog.dismiss();
            }
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
    }
}
