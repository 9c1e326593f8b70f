/*
 * Binds activity_main, exposing a ViewPager, a BubbleTabBar, a MaterialCardView, a ScaleTextView,
 * an image view and a TextView under a CoordinatorLayout root. Both inflate overloads pass the
 * inflated root to bind. bind finds the six children by id in field order and builds the binding
 * only when all are present. A missing child stops the lookups and raises an exception naming that
 * child's resource id.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.card.MaterialCardView;
import com.hanks.htextview.scale.ScaleTextView;
import com.ralverel.toolbox.R;
import io.ak1.BubbleTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final ScaleTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView appName;

  /**
   * Private; bind is the only path here, so each field is set to a view that was already found.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager viewpager, @NonNull BubbleTabBar bubbleTabBar, @NonNull MaterialCardView bottom, @NonNull ScaleTextView title, @NonNull AppCompatImageView icon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.bubbleTabBar = bubbleTabBar;
    this.bottom = bottom;
    this.title = title;
    this.icon = icon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Example: if icon is missing, the first four lookups pass, id is left at R.id.icon, and
    // appName is never searched.
    missingId: {
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup is generic, so the declared type sets the check; a view of another class
      // carrying this id fails here with ClassCastException.
      ScaleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, viewpager, bubbleTabBar, bottom, title, icon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
