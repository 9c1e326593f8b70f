/*
 * Binds the activity_metal_detecting layout, exposing five TextView fields, a toolbar and a
 * HorizontalProgressView under a LinearLayout root. Inflating always ends in bind, which looks the
 * seven children up in the alphabetical order of their field names. bind constructs the binding
 * once all seven are found. The first missing one stops the rest and is reported by resource name
 * in a NullPointerException.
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
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.widget.HorizontalProgressView;

import decoder.BytesDecoder;

public final class ActivityMetalDetectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metalDetect;

  @NonNull
  public final TextView qd;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final HorizontalProgressView totalMetalProgress;

  @NonNull
  public final TextView xz;

  @NonNull
  public final TextView yz;

  @NonNull
  public final TextView zz;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ActivityMetalDetectingBinding(@NonNull LinearLayout rootView, @NonNull TextView metalDetect, @NonNull TextView qd, @NonNull MaterialToolbar toolBar, @NonNull HorizontalProgressView totalMetalProgress, @NonNull TextView xz, @NonNull TextView yz, @NonNull TextView zz) {
    this.rootView = rootView;
    this.metalDetect = metalDetect;
    this.qd = qd;
    this.toolBar = toolBar;
    this.totalMetalProgress = totalMetalProgress;
    this.xz = xz;
    this.yz = yz;
    this.zz = zz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by the check below.
    View root = inflater.inflate(R.layout.activity_metal_detecting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetalDetectingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if totalMetalProgress is absent, metalDetect, qd and toolBar resolve, id becomes
    // R.id.totalMetalProgress, and xz, yz and zz are skipped.
    missingId: {
      id = R.id.metalDetect;
      TextView metalDetect = ViewBindings.findChildViewById(rootView, id);
      if (metalDetect == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.totalMetalProgress;
      // A view with this id that is not a HorizontalProgressView fails here with
      // ClassCastException rather than returning null.
      HorizontalProgressView totalMetalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalMetalProgress == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      id = R.id.yz;
      TextView yz = ViewBindings.findChildViewById(rootView, id);
      if (yz == null) {
        break missingId;
      }

      id = R.id.zz;
      TextView zz = ViewBindings.findChildViewById(rootView, id);
      if (zz == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMetalDetectingBinding((LinearLayout) rootView, metalDetect, qd, toolBar, totalMetalProgress, xz, yz, zz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the BytesDecoder.decode prefix with the missing view's resource name
    // appended.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
