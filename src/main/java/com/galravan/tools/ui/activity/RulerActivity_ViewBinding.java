/*
 * Binds the single RulerView of a RulerActivity from the source view by resource id, and on unbind
 * clears it along with the stored target, throwing if unbind runs twice.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bindutil.BindUtils;

import butterknife.Unbinder;

import com.galravan.tools.ui.widget.RulerView;
import com.ralverel.toolbox.R;

public class RulerActivity_ViewBinding implements Unbinder {
  public RulerActivity target;

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target, View source) {
    this.target = target;

    target.rulerView = BindUtils.castView(BindUtils.findRequiredView(source, R.id.rulerView, "field 'rulerView'"), R.id.rulerView, "field 'rulerView'", RulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulerActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulerView = null;
  }
}
