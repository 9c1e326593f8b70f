/*
 * Wraps the activity_screen layout, whose root is a LinearLayoutCompat, in a holder. bind does no
 * child lookups. After a null check it casts the root and exposes the same object both as
 * getRoot() and as linear1.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralverel.toolbox.R;

public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linear1;

  private ActivityScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat linear1) {
    this.rootView = rootView;
    this.linear1 = linear1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent only supplies layout parameters. Attaching
    // happens afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // linear1 is the root itself, not a child, so both fields refer to one view. A root of another
    // type throws ClassCastException here.
    LinearLayoutCompat linear1 = (LinearLayoutCompat) rootView;

    return new ActivityScreenBinding((LinearLayoutCompat) rootView, linear1);
  }
}
