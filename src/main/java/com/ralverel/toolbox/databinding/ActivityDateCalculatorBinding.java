/*
 * Exposes the views of the activity_date_calculator layout as typed final fields: four
 * MaterialCardView cards, five AppCompatTextView fields, one AppCompatEditText, the app bar parts
 * and the toolbar. inflate builds the view tree and hands it to bind, and bind may also be called
 * on a root inflated elsewhere. bind resolves thirteen ids in declaration order and returns a
 * binding only if none is missing; the first missing id ends the lookup and is named in the thrown
 * exception. The layout root must be a CoordinatorLayout, which fills both rootView and
 * coordinator.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ActivityDateCalculatorBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview3;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView textview1;

  @NonNull
  public final AppCompatTextView textview2;

  @NonNull
  public final AppCompatTextView textview3;

  @NonNull
  public final AppCompatTextView textview4;

  /**
   * textview5 is typed AppCompatEditText, the only editable field here; the other numbered
   * textview fields are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText textview5;

  @NonNull
  public final AppCompatTextView textview6;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Returned by getRoot; it is the same instance as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityDateCalculatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView cardview1,
      @NonNull MaterialCardView cardview2, @NonNull MaterialCardView cardview3,
      @NonNull MaterialCardView cardview4, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatTextView textview1,
      @NonNull AppCompatTextView textview2, @NonNull AppCompatTextView textview3,
      @NonNull AppCompatTextView textview4, @NonNull AppCompatEditText textview5,
      @NonNull AppCompatTextView textview6, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is free to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens through addView below,
    // while parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_date_calculator, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so parent
      // is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; for example, if cardview3 is absent,
      // appbar, cardview1 and cardview2 have already been found and the exception names cardview3.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      MaterialCardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      // The coordinator comes from casting the root, not from a lookup, so it can never be the
      // reported missing id; a non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.textview1;
      AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      AppCompatTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      AppCompatTextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      AppCompatTextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      // The generic findChildViewById infers AppCompatEditText here, so a view of an unrelated
      // class under this id would fail with ClassCastException at this assignment.
      AppCompatEditText textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      AppCompatTextView textview6 = ViewBindings.findChildViewById(rootView, id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every value passed here has passed its null check, which backs the @NonNull annotations on
      // the fields.
      return new ActivityDateCalculatorBinding((CoordinatorLayout) rootView, appbar, cardview1,
          cardview2, cardview3, cardview4, coordinator, ctl, textview1, textview2, textview3,
          textview4, textview5, textview6, toolbar);
    }
    // Only the break paths reach this line; getResourceName converts the saved id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
