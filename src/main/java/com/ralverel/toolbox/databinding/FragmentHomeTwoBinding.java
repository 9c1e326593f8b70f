/*
 * Binds the second home fragment layout, a NestedScrollView root, to 28 child views arranged as
 * seven numbered groups. Each group n has the same four fields: itemN and imageN as plain View,
 * imgN as AppCompatImageView and chipGroupN as ChipGroup. Either inflate overload inflates the
 * layout and passes it to bind, which can also take a tree inflated elsewhere. bind looks up all
 * 28 ids group by group and throws a NullPointerException naming the first one missing; only when
 * every lookup succeeds does it call the private constructor, so each instance has all 28 fields
 * set.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.toolbox.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Group 1; the fields for groups 2 through 7 follow the same order of item, img, image,
   * chipGroup, and a caller working with one group should use the four fields sharing its number.
   */
  @NonNull
  public final View item1;

  /**
   * Typed as AppCompatImageView, unlike image1 next to it, which is a plain View; bind's lookup
   * returns whatever type the field declares, so the view under this id must really be an
   * AppCompatImageView or the assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final View image1;

  /**
   * A ChipGroup, so the chips it contains can be read or changed through this field without a
   * cast.
   */
  @NonNull
  public final ChipGroup chipGroup1;

  @NonNull
  public final View item2;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final View image2;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final View item3;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final View image3;

  @NonNull
  public final ChipGroup chipGroup3;

  @NonNull
  public final View item4;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final View image4;

  @NonNull
  public final ChipGroup chipGroup4;

  @NonNull
  public final View item5;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final View image5;

  @NonNull
  public final ChipGroup chipGroup5;

  @NonNull
  public final View item6;

  @NonNull
  public final AppCompatImageView img6;

  @NonNull
  public final View image6;

  @NonNull
  public final ChipGroup chipGroup6;

  @NonNull
  public final View item7;

  @NonNull
  public final AppCompatImageView img7;

  @NonNull
  public final View image7;

  @NonNull
  public final ChipGroup chipGroup7;

  /**
   * Takes the 28 views in group order, four per group. Many parameters share a type, so swapping
   * two of the same type, such as item2 and image2, still compiles and silently stores views in
   * the wrong fields; bind's call below must keep the same order.
   */
  private FragmentHomeTwoBinding(@NonNull NestedScrollView rootView, @NonNull View item1, @NonNull AppCompatImageView img1, @NonNull View image1, @NonNull ChipGroup chipGroup1, @NonNull View item2, @NonNull AppCompatImageView img2, @NonNull View image2, @NonNull ChipGroup chipGroup2, @NonNull View item3, @NonNull AppCompatImageView img3, @NonNull View image3, @NonNull ChipGroup chipGroup3, @NonNull View item4, @NonNull AppCompatImageView img4, @NonNull View image4, @NonNull ChipGroup chipGroup4, @NonNull View item5, @NonNull AppCompatImageView img5, @NonNull View image5, @NonNull ChipGroup chipGroup5, @NonNull View item6, @NonNull AppCompatImageView img6, @NonNull View image6, @NonNull ChipGroup chipGroup6, @NonNull View item7, @NonNull AppCompatImageView img7, @NonNull View image7, @NonNull ChipGroup chipGroup7) {
    this.rootView = rootView;
    this.item1 = item1;
    this.img1 = img1;
    this.image1 = image1;
    this.chipGroup1 = chipGroup1;
    this.item2 = item2;
    this.img2 = img2;
    this.image2 = image2;
    this.chipGroup2 = chipGroup2;
    this.item3 = item3;
    this.img3 = img3;
    this.image3 = image3;
    this.chipGroup3 = chipGroup3;
    this.item4 = item4;
    this.img4 = img4;
    this.image4 = image4;
    this.chipGroup4 = chipGroup4;
    this.item5 = item5;
    this.img5 = img5;
    this.image5 = image5;
    this.chipGroup5 = chipGroup5;
    this.item6 = item6;
    this.img6 = img6;
    this.image6 = image6;
    this.chipGroup6 = chipGroup6;
    this.item7 = item7;
    this.img7 = img7;
    this.image7 = image7;
    this.chipGroup7 = chipGroup7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and no container builds its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; the addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a freshly inflated layout goes through the same 28
    // checks as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id is set before every one of the 28 lookups, so a break always leaves the missing id
    // behind. Lookups run group by group, then item, img, image, chipGroup within a group. For
    // example, if img3 and chipGroup1 are both absent, chipGroup1 is checked at step 4 and img3
    // only at step 10, so chipGroup1 is the one reported.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.image1;
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.chipGroup1;
      ChipGroup chipGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup1 == null) {
        break missingId;
      }

      // Group 2 starts here; groups 2 to 7 repeat the same four lookups with their own numbered
      // ids, so adding or removing a view means changing its lookup, its field and both
      // constructor argument lists together.
      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.image2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.image3;
      View image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.chipGroup3;
      ChipGroup chipGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.img4;
      AppCompatImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.image4;
      View image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.chipGroup4;
      ChipGroup chipGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.img5;
      AppCompatImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.image5;
      View image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.chipGroup5;
      ChipGroup chipGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup5 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.img6;
      AppCompatImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.image6;
      View image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.chipGroup6;
      ChipGroup chipGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup6 == null) {
        break missingId;
      }

      // Group 7, the last one; once chipGroup7 is found, every required view is present.
      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.img7;
      AppCompatImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.image7;
      View image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.chipGroup7;
      ChipGroup chipGroup7 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup7 == null) {
        break missingId;
      }

      // The 28 views are passed in the same group order the constructor declares. The cast
      // requires a NestedScrollView root, and another root type holding all the ids throws
      // ClassCastException here.
      return new FragmentHomeTwoBinding((NestedScrollView) rootView, item1, img1, image1, chipGroup1, item2, img2, image2, chipGroup2, item3, img3, image3, chipGroup3, item4, img4, image4, chipGroup4, item5, img5, image5, chipGroup5, item6, img6, image6, chipGroup6, item7, img7, image7, chipGroup7);
    }
    // Reached only through a break; getResourceName turns the missing id into its
    // package:type/entry name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
