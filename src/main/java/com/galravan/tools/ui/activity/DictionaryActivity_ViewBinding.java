/*
 * Looks up six views by resource id in the given source view, casts each to its widget type, and
 * stores it in the matching field of the DictionaryActivity. Those fields are usable as soon as
 * the constructor returns. unbind reverses this by nulling the same fields, and it may run only
 * once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bindutil.BindUtils;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

public class DictionaryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public DictionaryActivity target;

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    target.root = BindUtils.castView(BindUtils.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = BindUtils.castView(BindUtils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = BindUtils.castView(BindUtils.findRequiredView(source, R.id.textInputLayout, "field 'textInputLayout'"), R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = BindUtils.castView(BindUtils.findRequiredView(source, R.id.textInputEditText, "field 'textInputEditText'"), R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = BindUtils.castView(BindUtils.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.rv = BindUtils.castView(BindUtils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryActivity target = this.target;
    // A second call throws because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds none of the six views, so they must not be used until
    // it is bound again.
    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.rv = null;
  }
}
