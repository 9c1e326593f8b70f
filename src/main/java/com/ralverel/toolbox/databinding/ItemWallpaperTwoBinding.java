/*
 * View binding for the item_wallpaper_two layout, whose root is itself the image: bind does no
 * child lookup, and rootView and image refer to the same AppCompatImageView.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralverel.toolbox.R;

public final class ItemWallpaperTwoBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemWallpaperTwoBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, then added by hand; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperTwoBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout root to be an AppCompatImageView; any other root throws a
    // ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ItemWallpaperTwoBinding((AppCompatImageView) rootView, image);
  }
}
