/*
 * Binds the edit dialog layout, a LinearLayout root with a text input layout and its edit field,
 * to typed fields. Either inflate overload inflates the layout and passes it to bind, which can
 * also be called on a tree inflated elsewhere. bind looks both views up by id and throws a
 * NullPointerException naming the first one missing, so each binding it returns has both fields
 * set.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Called only from bind once both lookups are non-null.
   */
  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container builds layout params for the root and nothing is attached; the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // findChildViewById searches everything beneath rootView, so the edit field is found even
      // when it sits inside the text input layout rather than directly under the root.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type holding both ids throws
      // ClassCastException here.
      return new DialogEditBinding((LinearLayout) rootView, textInputLayout, textInputEditText);
    }
    // getResourceName turns the missing id into its package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
