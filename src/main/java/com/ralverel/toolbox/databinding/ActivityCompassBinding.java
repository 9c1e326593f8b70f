/*
 * Maps the activity_compass layout to typed references for its toolbar, a dial ImageView and a
 * heading TextView, under a LinearLayout root. inflate passes the view tree to bind, which
 * resolves the three children in order and throws with the first missing id's name if any lookup
 * fails.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.toolbox.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Held as a plain ImageView. Any drawable or rotation is set by the caller, not here.
   */
  @NonNull
  public final ImageView dial;

  @NonNull
  public final TextView heading;

  private ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull ImageView dial, @NonNull TextView heading) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.dial = dial;
    this.heading = heading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root. A parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.toolBar;
      // Toolbar is checked first, then dial, then heading. The first null decides which name goes
      // into the exception.
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.dial;
      ImageView dial = ViewBindings.findChildViewById(rootView, id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Runs only if all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityCompassBinding((LinearLayout) rootView, toolBar, dial, heading);
    }
    // The id of the failed lookup becomes a resource name such as package:id/dial for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
