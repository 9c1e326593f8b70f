/*
 * Maps the activity_bili layout to typed references for its toolbar, text input box and field,
 * card, text view, copy button and extended floating button. Both inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind looks up each required child by id in
 * a fixed order and either builds an instance holding all of them or throws, naming the first one
 * it could not find. Callers hand getRoot() to the activity as its content view and reach the
 * children through the public fields, which bind has already checked are non-null.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public final class ActivityBiliBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to CoordinatorLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityBiliBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull MaterialCardView card, @NonNull TextView textView, @NonNull MaterialButton copy, @NonNull ExtendedFloatingActionButton fab) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.card = card;
    this.textView = textView;
    this.copy = copy;
    this.fab = fab;
  }

  /**
   * Returns the whole inflated tree, not one of the child fields.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiliBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and the return value stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_bili, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiliBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.toolBar;
      // Lookups run in field order. If both toolBar and fab are absent, the exception names
      // toolBar.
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

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast runs last, so a missing child is
      // reported before a wrong root type.
      return new ActivityBiliBinding((CoordinatorLayout) rootView, toolBar, textInputLayout, textInputEditText, card, textView, copy, fab);
    }
    // id still holds the value assigned just before the lookup that returned null. getResourceName
    // turns it into package:type/name text, or throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
