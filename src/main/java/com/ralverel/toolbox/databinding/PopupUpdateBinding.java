/*
 * Binds the popup_update layout: a LinearLayout root that also appears as the public field root.
 * It holds close, update and update2 text views, content and version text views, and a
 * NumberProgressBar from the appupdate library. inflate builds the tree and passes it to bind,
 * which looks up each child in declaration order and throws a NullPointerException naming the
 * first absent id. When all are found, the private constructor stores them, so every field of a
 * returned holder is non-null.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class PopupUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Same object as rootView and getRoot(); bind gets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView update2;

  @NonNull
  public final TextView version;

  private PopupUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView content, @NonNull NumberProgressBar numberProgressBar,
      @NonNull LinearLayout root, @NonNull TextView update, @NonNull TextView update2,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.numberProgressBar = numberProgressBar;
    this.root = root;
    this.update = update;
    this.update2 = update2;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached below when requested.
    View root = inflater.inflate(com.ralverel.toolbox.R.layout.popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = com.ralverel.toolbox.R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.number_progress_bar;
      // The cast to NumberProgressBar happens on assignment. A different view class under this id
      // throws ClassCastException rather than the missing-id error.
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // Taken from the root by cast, so it sits between lookups without changing id. A failure
      // after it still reports update, update2 or version.
      LinearLayout root = (LinearLayout) rootView;

      id = com.ralverel.toolbox.R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.update2;
      TextView update2 = ViewBindings.findChildViewById(rootView, id);
      if (update2 == null) {
        break missingId;
      }

      id = com.ralverel.toolbox.R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new PopupUpdateBinding((LinearLayout) rootView, close, content, numberProgressBar,
          root, update, update2, version);
    }
    // id still holds the last value assigned before the break, for example R.id.update2 if update2
    // was the lookup that failed.
    String missingId = BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
