/*
 * Wraps the activity_special layout, whose root is a LinearLayout, in a holder with a toolbar and
 * a GridView. Both inflate overloads inflate the layout and call bind. bind finds the toolbar,
 * then the grid, and builds the holder, or throws with the first missing view's resource name.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.toolbox.R;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final GridView grid;

  /**
   * Private, so instances come only from bind, which passes two views it has already found.
   */
  private ActivitySpecialBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull GridView grid) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and parent only supplies layout parameters. The addView below
    // attaches, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // toolBar is checked before grid, so if both are missing the message names toolBar.
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast to LinearLayout, so another root
      // type fails with ClassCastException.
      return new ActivitySpecialBinding((LinearLayout) rootView, toolBar, grid);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
