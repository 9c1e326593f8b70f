/*
 * Binds the activity_decibel layout, which holds a CompassServantView together with the app bar,
 * collapsing toolbar and toolbar. The inflate overloads create the view tree and pass it to bind,
 * which looks up appbar, compass_servant, ctl and toolbar in that order and throws, naming the
 * first one not found. The CoordinatorLayout root is stored twice, as rootView and as coordinator.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.widget.CompassServantView;

import decoder.BytesDecoder;

public final class ActivityDecibelBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Custom widget from the app's widget package; bind fetches it through the same generic lookup
   * as the library views.
   */
  @NonNull
  public final CompassServantView compassServant;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityDecibelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CompassServantView compassServant, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.compassServant = compassServant;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params, while false keeps the inflater from
    // attaching; addView below attaches only when asked to.
    View root = inflater.inflate(R.layout.activity_decibel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compass_servant;
      CompassServantView compassServant = ViewBindings.findChildViewById(rootView, id);
      if (compassServant == null) {
        break missingId;
      }

      // A cast, not a lookup: the root is the coordinator, and a root of another class throws
      // ClassCastException instead of the missing-view NullPointerException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDecibelBinding((CoordinatorLayout) rootView, appbar, compassServant,
          coordinator, ctl, toolbar);
    }
    // id is the first one not found, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
