/*
 * Maps the activity_picture_url layout onto a binding with eight typed view fields under a
 * CoordinatorLayout root. Inflation always runs through bind, which resolves each id in a fixed
 * sequence and returns a new binding only once all eight are found. If any is missing, the first
 * absent id in that sequence stops the search and its resource name becomes the message of a
 * NullPointerException. The binding holds no state beyond the root and these references.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

public final class ActivityPictureUrlBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * There is no card2 field; bind looks up only card, card1 and card3, each by its own id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card3;

  /**
   * lj and textView are both typed as plain TextView, so a TextView of any subclass under those
   * ids satisfies bind.
   */
  @NonNull
  public final TextView lj;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityPictureUrlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialCardView card, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card3, @NonNull TextView lj, @NonNull TextView textView,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.card1 = card1;
    this.card3 = card3;
    this.lj = lj;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. The addView below attaches
    // it instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureUrlBinding bind(@NonNull View rootView) {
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

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.lj;
      TextView lj = ViewBindings.findChildViewById(rootView, id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root throws
      // ClassCastException here after all eight lookups.
      return new ActivityPictureUrlBinding((CoordinatorLayout) rootView, button1, button2, card,
          card1, card3, lj, textView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if button1, button2 and card resolve but card1 does not, id holds R.id.card1. The
    // remaining four ids are never searched, and the message is card1's full resource name alone.
    throw new NullPointerException(missingId);
  }
}
