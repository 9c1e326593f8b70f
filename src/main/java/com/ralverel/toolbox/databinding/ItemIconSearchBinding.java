/*
 * Binds the item_icon_search layout, whose MaterialCardView root holds an SVGImageView named img
 * and a title text view. bind looks up img and then title under the root. The first one that is
 * absent stops the lookup, and its resource name is reported in a NullPointerException. Otherwise
 * the private constructor stores both views along with the root.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralverel.toolbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;

import decoder.BytesDecoder;

public final class ItemIconSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemIconSearchBinding(@NonNull MaterialCardView rootView, @NonNull SVGImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split: the view is created with parent for its layout params,
    // then added only when attachToParent is true.
    View root = inflater.inflate(com.ralverel.toolbox.R.layout.item_icon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = com.ralverel.toolbox.R.id.img;
      // findChildViewById has a generic return type, so this assignment casts. A view of another
      // class under this id throws ClassCastException, not the missing-id error.
      SVGImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast assumes the layout root is a
      // MaterialCardView.
      return new ItemIconSearchBinding((MaterialCardView) rootView, img, title);
    }
    String missingId = BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
