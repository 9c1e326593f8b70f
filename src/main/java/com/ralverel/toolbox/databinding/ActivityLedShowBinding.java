/*
 * Binds activity_led_show, a layout whose only bound view is its MarqueeView root, so the binding
 * needs no child lookups. getRoot and mv both hand back that same view.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.widget.MarqueeView;

public final class ActivityLedShowBinding implements ViewBinding {
  @NonNull
  private final MarqueeView rootView;

  @NonNull
  public final MarqueeView mv;

  private ActivityLedShowBinding(@NonNull MarqueeView rootView, @NonNull MarqueeView mv) {
    this.rootView = rootView;
    this.mv = mv;
  }

  @Override
  @NonNull
  public MarqueeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_led_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedShowBinding bind(@NonNull View rootView) {
    // Explicit check, since with no lookups nothing else here dereferences rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if the inflated root is not a MarqueeView; mv and
    // rootView then refer to the same object.
    MarqueeView mv = (MarqueeView) rootView;

    return new ActivityLedShowBinding((MarqueeView) rootView, mv);
  }
}
