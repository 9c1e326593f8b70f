/*
 * Binds the item_hot_search layout: a MaterialCardView root holding two text views, hot and text.
 * inflate builds the view tree and bind pulls out both children by id. bind checks hot first, so
 * if both are missing the error names hot.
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

import com.google.android.material.card.MaterialCardView;

import decoder.BytesDecoder;

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView hot;

  @NonNull
  public final AppCompatTextView text;

  private ItemHotSearchBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView hot,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.hot = hot;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and no layout params from a container are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ralverel.toolbox.R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so that after a break it identifies the child that was
    // not found.
    missingId: {
      id = com.ralverel.toolbox.R.id.hot;
      AppCompatTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHotSearchBinding((MaterialCardView) rootView, hot, text);
    }
    // getResourceName turns the integer id into its package-qualified name for the exception
    // message.
    String missingId = BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
