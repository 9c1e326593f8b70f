/*
 * Gives typed access to the photo view layout. inflate turns R.layout.activity_photo_view into a
 * view tree under a FrameLayout, and bind finds the down and wall buttons and the linear ImageView
 * within it. The constructor is private, so every instance comes from bind with all three views
 * present.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.toolbox.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton down;

  @NonNull
  public final ImageView linear;

  @NonNull
  public final MaterialButton wall;

  /**
   * Reachable only from bind, which passes each view after confirming it was found.
   */
  private ActivityPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton down,
      @NonNull ImageView linear, @NonNull MaterialButton wall) {
    this.rootView = rootView;
    this.down = down;
    this.linear = linear;
    this.wall = wall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only shapes layout params, and the explicit addView
    // follows. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.down;
      MaterialButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.linear;
      ImageView linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialButton wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      // A layout root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityPhotoViewBinding((FrameLayout) rootView, down, linear, wall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the resource name. For example, with linear and wall both absent,
    // lookup stops at linear, so its name is reported and wall is never checked.
    throw new NullPointerException(missingId);
  }
}
