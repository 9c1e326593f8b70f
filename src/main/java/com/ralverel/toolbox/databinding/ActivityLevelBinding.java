/*
 * Binds activity_level, exposing a toolbar, a FrameLayout, a plain View named bubble and a
 * TextView named angles under a LinearLayout root. Inflate delegates to bind, which finds the four
 * children in that order. If one is missing, bind throws with that child's resource name.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.toolbox.R;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bubble;

  @NonNull
  public final TextView angles;

  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull FrameLayout frame, @NonNull View bubble, @NonNull TextView angles) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.frame = frame;
    this.bubble = bubble;
    this.angles = angles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Example: with frame absent, toolBar resolves, id becomes R.id.frame, and bubble and angles
    // are never looked up.
    missingId: {
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.bubble;
      View bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.angles;
      TextView angles = ViewBindings.findChildViewById(rootView, id);
      if (angles == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityLevelBinding((LinearLayout) rootView, toolBar, frame, bubble, angles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
