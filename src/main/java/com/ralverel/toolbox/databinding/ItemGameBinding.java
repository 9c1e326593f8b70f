/*
 * View binding for the item_game layout: inflate builds the layout and passes its root to bind,
 * which finds the tp1 image and the txt1 text by id and keeps them with the root card. Lookups run
 * in field order, and the first missing id is the one reported.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView tp1;

  @NonNull
  public final TextView txt1;

  private ItemGameBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView tp1, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.tp1 = tp1;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, then added by hand; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it holds the id that was not found; if
    // tp1 is missing, txt1 is never looked up.
    int id;
    missingId: {
      id = R.id.tp1;
      AppCompatImageView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws a ClassCastException.
      return new ItemGameBinding((MaterialCardView) rootView, tp1, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
