/*
 * Binds the activity_font_size layout to twelve typed fields. inflate creates the tree and
 * delegates to bind, which looks up the views in a fixed order from b1 through toolBar and
 * constructs the binding only when all are found. getRoot returns the LinearLayout passed to bind.
 * If any id is absent, bind stops at the first absent view and throws with its resource name.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ActivityFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton b3;

  @NonNull
  public final MaterialButton b4;

  @NonNull
  public final MaterialButton b5;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton qx;

  @NonNull
  public final MaterialCardView qxCard;

  /**
   * A LinearLayout found by id among the root's descendants, separate from the root view.
   */
  @NonNull
  public final LinearLayout srl;

  /**
   * If the view with this id is of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Takes the root plus twelve views in the order bind finds them; it is private, so only bind
   * creates instances, after its null checks.
   */
  private ActivityFontSizeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull MaterialButton b3, @NonNull MaterialButton b4, @NonNull MaterialButton b5, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialButton qx, @NonNull MaterialCardView qxCard, @NonNull LinearLayout srl, @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.button1 = button1;
    this.button2 = button2;
    this.qx = qx;
    this.qxCard = qxCard;
    this.srl = srl;
    this.toggle = toggle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens next only on
    // request, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so the reported id is the earliest missing one; if both qx
    // and toggle are missing, id is R.id.qx when the block is left.
    missingId: {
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

      id = R.id.b3;
      MaterialButton b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      MaterialButton b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      MaterialButton b5 = ViewBindings.findChildViewById(rootView, id);
      if (b5 == null) {
        break missingId;
      }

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

      id = R.id.qx;
      MaterialButton qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.qxCard;
      MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, id);
      if (qxCard == null) {
        break missingId;
      }

      id = R.id.srl;
      LinearLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new ActivityFontSizeBinding((LinearLayout) rootView, b1, b2, b3, b4, b5, button1, button2, qx, qxCard, srl, toggle, toolBar);
    }
    // getResourceName resolves the id against the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix comes from BytesDecoder.decode rather than a literal, and the missing
    // view's resource name is concatenated after it.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
