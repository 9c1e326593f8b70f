/*
 * Binds the activity_news layout to typed view references, following the same inflate, bind and
 * private-constructor path. bind checks fourteen ids in a fixed order and stops at the first one
 * that is not found. It reports that id by resource name in a NullPointerException. The
 * CoordinatorLayout root is stored both as rootView and as coordinator. A binding is built only
 * when every view is present, so all public fields are non-null.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

/**
 * Public final fields give direct access to the views. The only way to get an instance is bind, or
 * inflate, which calls bind.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Same object as coordinator; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  /**
   * Filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayoutCompat linear1;

  @NonNull
  public final LinearLayoutCompat linear2;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView news;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView weiyu;

  /**
   * Plain assignment of the views bind has already validated; no checks are repeated here.
   */
  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView img,
      @NonNull LinearLayoutCompat linear1, @NonNull LinearLayoutCompat linear2,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView news,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView weiyu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.date = date;
    this.image = image;
    this.img = img;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.name = name;
    this.news = news;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.weiyu = weiyu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root rather than the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // A true attach flag needs a non-null parent; the view is added by hand so the return value
      // stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      // No id is needed because the root is the coordinator. A non-CoordinatorLayout root throws
      // ClassCastException at this point.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.news;
      AppCompatTextView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weiyu;
      AppCompatTextView weiyu = ViewBindings.findChildViewById(rootView, id);
      if (weiyu == null) {
        break missingId;
      }

      // Runs only if none of the fourteen lookups returned null; rootView and coordinator receive
      // the same object.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, appbar, b1, b2, coordinator, ctl,
          date, image, img, linear1, linear2, name, news, toggle, toolbar, weiyu);
    }
    // getResourceName turns the kept id into its full resource name, such as one ending in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    // The error message is the decoded text followed by the missing view's resource name.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
