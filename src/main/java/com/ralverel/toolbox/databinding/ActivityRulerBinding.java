/*
 * Wraps the activity_ruler layout, whose root view is itself a RulerView, in a holder. There are
 * no child lookups: bind checks the root for null, casts it, and stores it both as the root and as
 * the rulerView field.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.tools.ui.widget.RulerView;
import com.ralverel.toolbox.R;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final RulerView rootView;

  @NonNull
  public final RulerView rulerView;

  private ActivityRulerBinding(@NonNull RulerView rootView, @NonNull RulerView rulerView) {
    this.rootView = rootView;
    this.rulerView = rulerView;
  }

  @Override
  @NonNull
  public RulerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // The explicit null check throws with the parameter name before the cast, since there is no
    // child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the ruler, so rulerView and getRoot() return the same object. A root of another
    // type fails this cast with ClassCastException.
    RulerView rulerView = (RulerView) rootView;

    return new ActivityRulerBinding((RulerView) rootView, rulerView);
  }
}
