/*
 * Holds typed references to the views of the activity_extract_audio layout. inflate creates the
 * layout and passes its root to bind, which looks up five required descendants by id and hands
 * them to the private constructor. Every public field is therefore non-null once an instance
 * exists, and a layout lacking any of the ids makes bind throw instead.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

public final class ActivityExtractAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView lj;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityExtractAudioBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialCardView card, @NonNull TextView lj, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.lj = lj;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and attaching is done
    // separately below; attachToParent set true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on break id names the first missing view; for
    // example, a layout without button2 leaves id as R.id.button2 after button1 was found.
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

      id = R.id.lj;
      TextView lj = ViewBindings.findChildViewById(rootView, id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityExtractAudioBinding((CoordinatorLayout) rootView, button1, button2, card, lj, toolBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
