/*
 * Holds the views of the item_qq_privilege layout: a MaterialCardView root with an icon, a nested
 * card named iconCard, a level image, and title and subtitle texts. inflate creates the tree and
 * bind resolves the five children by id in the order icon, iconCard, level, subtitle, title. bind
 * stops at the first child that is absent and throws a NullPointerException naming that resource.
 * A holder that bind returns has all six fields set.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralverel.toolbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import decoder.BytesDecoder;

public final class ItemQqPrivilegeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView level;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemQqPrivilegeBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView level, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCard = iconCard;
    this.level = level;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQqPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQqPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent fails at addView, so callers passing
    // true must also pass a container.
    View root = inflater.inflate(com.ralverel.toolbox.R.layout.item_qq_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQqPrivilegeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Because the lookups run in a fixed order, a layout missing both level and title reports
    // level, the earlier one.
    missingId: {
      id = R.id.icon;
      // The generic return of findChildViewById is cast on assignment, so a view of another class
      // under this id throws ClassCastException here.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.icon_card;
      // iconCard is found by id like the other children, unlike the root card, which is only cast.
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.level;
      AppCompatImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order, or views of the same
      // type would land in the wrong fields, such as subtitle and title.
      return new ItemQqPrivilegeBinding((MaterialCardView) rootView, icon, iconCard, level,
          subtitle, title);
    }
    String missingId = BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
