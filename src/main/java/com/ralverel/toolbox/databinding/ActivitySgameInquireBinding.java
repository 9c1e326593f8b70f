/*
 * Wraps the activity_sgame_inquire layout, rooted at a CoordinatorLayout, in a holder with a
 * RecyclerView and a toolbar. Both inflate overloads pass the inflated root to bind. bind finds
 * the list first and then the toolbar, and it throws with the first missing id's resource name if
 * either is absent.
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
import com.ralverel.toolbox.R;

public final class ActivitySgameInquireBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ActivitySgameInquireBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySgameInquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySgameInquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout parameters. The addView below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sgame_inquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySgameInquireBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break the exception can report which
    // view was not found.
    int id;
    missingId: {
      // rv is looked up before toolBar, so if both are missing the message names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a CoordinatorLayout, or this
      // cast throws ClassCastException.
      return new ActivitySgameInquireBinding((CoordinatorLayout) rootView, rv, toolBar);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
