/*
 * Holds typed references to the eight activity_base64 views below a LinearLayout root, so callers
 * reach them without findViewById. inflate builds the layout and hands its root to bind, which
 * looks each id up in a fixed order. bind returns an instance only when every view is found;
 * otherwise it throws NullPointerException naming the first id not found.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public final class ActivityBase64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton copy;

  /**
   * The constructor is private, so an instance exists only after bind has found all eight views.
   */
  private ActivityBase64Binding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialCardView card, @NonNull TextView textView, @NonNull MaterialButton copy) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.textView = textView;
    this.copy = copy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBase64Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBase64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached through the inflater, which would return parent rather than the
    // layout root bind needs. A true attachToParent adds the root by hand and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBase64Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout lacking every view reports R.id.toolBar.
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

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

      // button1 and button2 are separate ids. If button1 is found but button2 is not, id is left
      // at R.id.button2 and the message names it.
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Here copy is declared as a MaterialButton, so the view with this id must be one.
      // findChildViewById's result is cast on assignment, and a different class throws
      // ClassCastException.
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBase64Binding((LinearLayout) rootView, toolBar, textInputLayout, textInputEditText, button1, button2, card, textView, copy);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
