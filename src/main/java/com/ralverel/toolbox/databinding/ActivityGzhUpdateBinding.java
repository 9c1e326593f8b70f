/*
 * Binds the activity_gzh_update layout, rooted at a LinearLayoutCompat. inflate builds the tree,
 * bind finds the two TextViews, the card, the RecyclerView and the toolbar by id, and the private
 * constructor stores them. A missing id stops bind at that view with a NullPointerException.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

public final class ActivityGzhUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView reply;

  /**
   * A MaterialCardView found by its own id; reply is resolved separately, so nothing here ties
   * reply to this card.
   */
  @NonNull
  public final MaterialCardView replyLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityGzhUpdateBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView info, @NonNull TextView reply, @NonNull MaterialCardView replyLayout, @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.info = info;
    this.reply = reply;
    this.replyLayout = replyLayout;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzhUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzhUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and uses parent only for layout params; addView runs next only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gzh_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGzhUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block early, and id at that moment names the
    // missing view.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      MaterialCardView replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException after all
      // five lookups have succeeded.
      return new ActivityGzhUpdateBinding((LinearLayoutCompat) rootView, info, reply, replyLayout, rv, toolbar);
    }
    // Looks up the id's resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
