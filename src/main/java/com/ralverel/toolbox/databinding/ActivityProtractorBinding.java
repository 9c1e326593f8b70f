/*
 * Binds the activity_protractor layout to a FrameLayout root, a CompoundButton stored as
 * cameraSwicth and a SurfaceView. The inflate overloads create the tree and pass its root to bind.
 * bind finds cameraSwicth before surface and constructs the binding only when both exist;
 * otherwise it throws a NullPointerException whose message ends with the first missing id's
 * resource name.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CompoundButton, so any CompoundButton subclass placed under R.id.cameraSwicth
   * satisfies bind.
   */
  @NonNull
  public final CompoundButton cameraSwicth;

  @NonNull
  public final SurfaceView surface;

  private ActivityProtractorBinding(@NonNull FrameLayout rootView, @NonNull CompoundButton cameraSwicth, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.cameraSwicth = cameraSwicth;
    this.surface = surface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The addView below attaches
    // it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cameraSwicth;
      CompoundButton cameraSwicth = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwicth == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new ActivityProtractorBinding((FrameLayout) rootView, cameraSwicth, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cameraSwicth is found but surface is not, id is R.id.surface and its resource
    // name ends the message.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
