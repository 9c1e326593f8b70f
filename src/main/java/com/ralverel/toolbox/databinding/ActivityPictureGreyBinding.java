/*
 * Binds the picture grey layout to typed fields. inflate builds R.layout.activity_picture_grey,
 * and bind finds button1, button2, img and toolBar under the CoordinatorLayout root, checking them
 * in that order. Because the constructor is private, an instance exists only when bind has found
 * all four views; a missing one makes bind throw instead.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.toolbox.R;

public final class ActivityPictureGreyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ActivityPictureGreyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull AppCompatImageView img, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.img = img;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureGreyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params during inflation; addView attaches it
    // afterwards and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_picture_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureGreyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityPictureGreyBinding((CoordinatorLayout) rootView, button1, button2, img,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the resource name of the failed id. For example, with button2 and img both
    // absent, the block exits at button2, so that name is used.
    throw new NullPointerException(missingId);
  }
}
