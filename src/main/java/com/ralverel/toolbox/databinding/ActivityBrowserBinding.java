/*
 * Maps the activity_browser layout to typed references for its LinearLayoutCompat container and
 * its toolbar. inflate builds the view tree and passes it to bind, which resolves both children
 * and either returns the binding or throws with the name of the first missing id.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.toolbox.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A descendant with id root, distinct from rootView. getRoot() returns the CoordinatorLayout,
   * while this field returns the inner container.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat root, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.root = root;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated top-level view, not the root field.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before toolBar, so if both are missing the message names root.
      id = R.id.root;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if the layout's top-level view
      // has another type.
      return new ActivityBrowserBinding((CoordinatorLayout) rootView, root, toolBar);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
