/*
 * Maps the activity_conversion layout to typed references for a toolbar and four TextInputEditText
 * fields numbered one to four, under a CoordinatorLayout root. Either inflate overload builds the
 * tree and passes it to bind. bind resolves the toolbar and then the fields in numeric order, and
 * either returns an instance holding all five children or throws naming the first one absent. All
 * public fields are final and set once, so the same view objects are returned for the lifetime of
 * the binding.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.toolbox.R;

public final class ActivityConversionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * The four fields share one type and differ only by id suffix. Matching a field to its layout
   * entry depends entirely on R.id.textInputEditText1 to 4.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final TextInputEditText textInputEditText4;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityConversionBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputEditText textInputEditText3, @NonNull TextInputEditText textInputEditText4) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textInputEditText4 = textInputEditText4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_conversion, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Fields are resolved in numeric order. For example, if textInputEditText2 and
      // textInputEditText4 are both missing, the loop stops at 2 and the message names
      // textInputEditText2.
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputEditText3;
      TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText3 == null) {
        break missingId;
      }

      id = R.id.textInputEditText4;
      TextInputEditText textInputEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText4 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast happens after them, so a
      // missing child is reported first.
      return new ActivityConversionBinding((CoordinatorLayout) rootView, toolBar, textInputEditText1, textInputEditText2, textInputEditText3, textInputEditText4);
    }
    // Turns the failing id into package:type/name form, or throws Resources.NotFoundException if
    // the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
