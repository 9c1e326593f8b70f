/*
 * Binds the GIF maker layout to typed view references. inflate builds
 * R.layout.activity_picture_gifmaker, and bind looks up fab, rv, textInputEditText,
 * textInputLayout and toolBar under the CoordinatorLayout root. It stops with an exception at the
 * first one that is missing. Instances are made only by bind, through the private constructor, so
 * each field always refers to a found view. Callers use the fields to reach the views and getRoot
 * to install the tree.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public final class ActivityPictureGifmakerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Called solely from bind with five views that have each passed a null check.
   */
  private ActivityPictureGifmakerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView rv,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.rv = rv;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureGifmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureGifmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; the root is attached by the
    // addView that follows. Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_picture_gifmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureGifmakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup goes fab, rv, textInputEditText, textInputLayout, toolBar. The first miss exits the
    // block, so later views are not searched.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; otherwise a ClassCastException is raised.
      return new ActivityPictureGifmakerBinding((CoordinatorLayout) rootView, fab, rv,
          textInputEditText, textInputLayout, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is only the resource name. For example, if fab is present but rv and toolBar are
    // absent, id still holds R.id.rv, so rv's name is reported.
    throw new NullPointerException(missingId);
  }
}
