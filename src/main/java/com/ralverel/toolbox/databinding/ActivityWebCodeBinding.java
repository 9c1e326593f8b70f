/*
 * Holds typed references to the five named views of the web code activity layout, under a
 * CoordinatorLayout root. Either inflate overload inflates the layout and hands the tree to bind,
 * which can also be called directly on an inflated tree. bind looks up each view by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find; otherwise it builds
 * the binding through the private constructor, so every instance has all fields set.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public final class ActivityWebCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textview;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Only bind calls this, and only once all five lookups returned non-null views.
   */
  private ActivityWebCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull ExtendedFloatingActionButton fab, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull TextView textview, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textview = textview;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and no container supplies layout params for the root, so
    // the caller adds the root to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching happens in the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a null result, which breaks out of this block,
    // leaves the missing id in place for the message. For example, if textview and toolBar are
    // both absent, textview is checked first and is the one reported.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type that holds all
      // five ids throws ClassCastException here.
      return new ActivityWebCodeBinding((CoordinatorLayout) rootView, fab, textInputEditText, textInputLayout, textview, toolBar);
    }
    // getResourceName converts the numeric id into its readable package:type/entry name and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
