package dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogHelper {
    private DialogHelper() {}

    /** Shows a Material dialog whose content is the binding's root view. */
    public static AlertDialog create(ViewBinding binding, MaterialAlertDialogBuilder builder) {
        AlertDialog dialog = builder.setView(binding.getRoot()).create();
        dialog.show();
        return dialog;
    }
}
