/*
 * Gives typed access to the picture colour layout. inflate turns R.layout.activity_picture_colour
 * into views, then bind finds toolBar, img, textView, button1 and button2 under the
 * CoordinatorLayout root. bind stops at the first missing one. Every instance comes from bind with
 * all five views present, because the constructor is private.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ActivityPictureColourBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Only bind constructs instances, after each required view has been located.
   */
  private ActivityPictureColourBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull AppCompatImageView img, @NonNull AppCompatTextView textView, @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.img = img;
    this.textView = textView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureColourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so a supplied parent just provides layout params; the separate
    // addView attaches it. That branch throws if parent is null.
    View root = inflater.inflate(R.layout.activity_picture_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureColourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check overwrites id before the lookup, so when the block is left, id always names the
    // view that just failed.
    missingId: {
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityPictureColourBinding((CoordinatorLayout) rootView, toolBar, img, textView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The BytesDecoder.decode result is followed by the resource name of the first missing view.
    // For example, if only button2 is absent, all earlier checks pass and button2's name is used.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
