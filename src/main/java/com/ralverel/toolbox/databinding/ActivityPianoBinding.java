/*
 * Binds the activity_piano layout, whose root is a LinearLayoutCompat. inflate builds the tree,
 * and bind finds five child views by id. The constructor then fills final fields from them. The
 * root is kept both as rootView and as activityMain. A missing id stops bind with a
 * NullPointerException that names the id.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chengtao.pianoview.view.PianoView;
import com.google.android.material.button.MaterialButton;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

/**
 * Built only through bind, so every field refers to a view that was found.
 */
public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Equals rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat activityMain;

  @NonNull
  public final MaterialButton ivLeftArrow;

  @NonNull
  public final MaterialButton ivMusic;

  @NonNull
  public final MaterialButton ivRightArrow;

  @NonNull
  public final PianoView pv;

  @NonNull
  public final AppCompatSeekBar sb;

  /**
   * Stores already validated views without further checks.
   */
  private ActivityPianoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityMain, @NonNull MaterialButton ivLeftArrow,
      @NonNull MaterialButton ivMusic, @NonNull MaterialButton ivRightArrow, @NonNull PianoView pv,
      @NonNull AppCompatSeekBar sb) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivLeftArrow = ivLeftArrow;
    this.ivMusic = ivMusic;
    this.ivRightArrow = ivRightArrow;
    this.pv = pv;
    this.sb = sb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the parent, if any, supplies only
    // layout params.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayoutCompat activityMain = (LinearLayoutCompat) rootView;

      id = R.id.iv_left_arrow;
      MaterialButton ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_music;
      MaterialButton ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      MaterialButton ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.pv;
      PianoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sb;
      AppCompatSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      // All five lookups have succeeded; activityMain and rootView are the same object.
      return new ActivityPianoBinding((LinearLayoutCompat) rootView, activityMain, ivLeftArrow,
          ivMusic, ivRightArrow, pv, sb);
    }
    // For example, if iv_music is absent, id holds R.id.iv_music, and its resource name ends in
    // id/iv_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
