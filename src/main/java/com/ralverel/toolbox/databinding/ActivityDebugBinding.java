/*
 * Maps the activity_debug layout to typed references for an extended floating button, a text view
 * and a toolbar under a CoordinatorLayout root. inflate builds the tree and passes it to bind,
 * which resolves the three children in order. It returns the binding or throws
 * NullPointerException with text from BytesDecoder.decode followed by the missing view's resource
 * name.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.toolbox.R;

import decoder.BytesDecoder;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Named text, unlike the textView fields elsewhere. Its id is R.id.text, so renaming either side
   * breaks the lookup.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private. Only bind creates instances, and only after each child is found.
   */
  private ActivityDebugBinding(@NonNull CoordinatorLayout rootView, @NonNull ExtendedFloatingActionButton fab, @NonNull TextView text, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.text = text;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // fab is checked first, then text, then toolBar. With fab and toolBar both missing, the
      // message names fab.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must still be a CoordinatorLayout or this cast
      // throws.
      return new ActivityDebugBinding((CoordinatorLayout) rootView, fab, text, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Exception text is the decoder's output concatenated with the resolved resource name.
    throw new NullPointerException(BytesDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
