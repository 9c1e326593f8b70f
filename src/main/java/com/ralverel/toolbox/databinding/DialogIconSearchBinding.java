/*
 * Binds the dialog_icon_search layout, whose root is a LinearLayoutCompat holding two buttons, a
 * checkbox, an SVGImageView inside a card, a colour card and two text fields. inflate or bind are
 * the only ways to obtain an instance. bind looks up all ten children by id before constructing
 * anything, so a returned binding never has an absent view. Unlike the activity bindings, the root
 * is not also stored under a second field; it is reached only through getRoot.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class DialogIconSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat color;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final TextInputEditText size;

  /**
   * Private, so every binding is built by bind after all ten lookups have succeeded; the
   * parameters are assigned unchanged to final fields.
   */
  private DialogIconSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialCheckBox checkbox, @NonNull LinearLayoutCompat color,
      @NonNull SVGImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText name,
      @NonNull MaterialCardView selectColor, @NonNull TextInputEditText size) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.checkbox = checkbox;
    this.color = color;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.name = name;
    this.selectColor = selectColor;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the dialog root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so root is the
    // LinearLayoutCompat itself, which bind expects. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_icon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in alphabetical order of id name. The first one to return null breaks out
    // with id set to that id, and the remaining lookups are skipped.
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

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayoutCompat color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.icon;
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, and the same mapping
      // applies to select_color and selectColor.
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_color;
      MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.size;
      TextInputEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayoutCompat root. A different root type passes every
      // lookup and then throws ClassCastException here.
      return new DialogIconSearchBinding((LinearLayoutCompat) rootView, button1, button2, checkbox,
          color, icon, iconCard, linear, name, selectColor, size);
    }
    // Converts the failed id to its full resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        BytesDecoder.decode(
    new byte[]{},
    new byte[]{}
  ).concat(missingId));
  }
}
