/*
 * Binds the activity_game_browser layout, which has no looked-up children; its root
 * LinearLayoutCompat is exposed both through getRoot and through the public field root.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.ralverel.toolbox.R;

public final class ActivityGameBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind assigns both from its one argument.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ActivityGameBrowserBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only if asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_game_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBrowserBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check a null rootView would yield a binding whose
    // views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
    return new ActivityGameBrowserBinding((LinearLayoutCompat) rootView, root);
  }
}
