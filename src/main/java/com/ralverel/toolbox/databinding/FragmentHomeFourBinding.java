/*
 * Binds the fourth home fragment layout, a LinearLayout root, to five child views looked up by id.
 * Either inflate overload inflates the layout and passes it to bind, which can also take a tree
 * inflated elsewhere. bind searches for touxiang, gedan, qun, yijian and zhichi in that order and
 * throws a NullPointerException naming the first id it cannot find; otherwise the private
 * constructor stores all five.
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
import com.ralverel.toolbox.R;

public final class FragmentHomeFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five child fields is typed as plain View, so callers get only View methods unless
   * they cast, and bind accepts any view type under these ids.
   */
  @NonNull
  public final View touxiang;

  @NonNull
  public final View gedan;

  @NonNull
  public final View qun;

  @NonNull
  public final View yijian;

  @NonNull
  public final View zhichi;

  /**
   * Only bind calls this, and only after all five lookups returned non-null views.
   */
  private FragmentHomeFourBinding(@NonNull LinearLayout rootView, @NonNull View touxiang, @NonNull View gedan, @NonNull View qun, @NonNull View yijian, @NonNull View zhichi) {
    this.rootView = rootView;
    this.touxiang = touxiang;
    this.gedan = gedan;
    this.qun = qun;
    this.yijian = yijian;
    this.zhichi = zhichi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and no container builds its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; the addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves the missing id behind. For example, if
    // qun and zhichi are both absent, qun is checked first and is the one reported.
    missingId: {
      id = R.id.touxiang;
      View touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.gedan;
      View gedan = ViewBindings.findChildViewById(rootView, id);
      if (gedan == null) {
        break missingId;
      }

      id = R.id.qun;
      View qun = ViewBindings.findChildViewById(rootView, id);
      if (qun == null) {
        break missingId;
      }

      id = R.id.yijian;
      View yijian = ViewBindings.findChildViewById(rootView, id);
      if (yijian == null) {
        break missingId;
      }

      id = R.id.zhichi;
      View zhichi = ViewBindings.findChildViewById(rootView, id);
      if (zhichi == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type holding all five ids throws
      // ClassCastException here.
      return new FragmentHomeFourBinding((LinearLayout) rootView, touxiang, gedan, qun, yijian, zhichi);
    }
    // getResourceName turns the missing id into its package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
