/*
 * Holds typed references to the views of the item_history layout: a MaterialCardView root
 * containing an image and two text views, name and time. inflate creates the layout and hands it
 * to bind, which resolves each child by id and throws if one is absent. A holder that bind returns
 * therefore has all fields set.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(com.ralverel.toolbox.R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // cardview1 is the root itself, cast rather than looked up, so it can never be the reported
      // missing id. The cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView and cardview1 are the same object, so getRoot() and cardview1 refer to one view.
      return new ItemHistoryBinding((MaterialCardView) rootView, cardview1, image, name, time);
    }
    // Builds the exception text from a BytesDecoder prefix followed by the full resource name of
    // the id that was left in id when the block was exited.
    String missingId = BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
