/*
 * Holds the RecyclerView and toolbar of the activity_avatar_two layout below a CoordinatorLayout
 * root. inflate builds the layout and passes its root to bind, which looks up both views in order.
 * bind throws NullPointerException for the first view not found.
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

import decoder.BytesDecoder;

public final class ActivityAvatarTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityAvatarTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv, @NonNull MaterialToolbar toolBar) {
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
  public static ActivityAvatarTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root. When attachToParent is
    // true the root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_avatar_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout lacking both views reports R.id.rv.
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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityAvatarTwoBinding((CoordinatorLayout) rootView, rv, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the view that was not found.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
