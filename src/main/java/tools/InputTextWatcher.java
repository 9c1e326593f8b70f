/*
 * Turns off the input layout's error on every edit of the watched field, so an error set by
 * InputDialogShowListener vanishes at the first keystroke; the other two callbacks do nothing.
 */
package tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the input dialog's error as soon as the user types. */
public final class InputTextWatcher implements TextWatcher {
    private final TextInputLayout layout;

    public InputTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        layout.setErrorEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
