/*
 * Fills ten view fields of MainActivity2 from the given source view, each found by resource id and
 * cast to its widget type. They are a NoScrollViewPager, the root CoordinatorLayout, four cards
 * plus a search card, two image views and a top LinearLayoutCompat. unbind clears the same ten
 * fields and the stored target, and throws if the bindings were already cleared.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindutil.BindUtils;

import butterknife.Unbinder;

import com.galravan.tools.ui.widget.NoScrollViewPager;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  public MainActivity2 target;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    target.viewPager = BindUtils.castView(BindUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.root = BindUtils.castView(BindUtils.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'", CoordinatorLayout.class);
    target.card1 = BindUtils.castView(BindUtils.findRequiredView(source, R.id.card1, "field 'card1'"), R.id.card1, "field 'card1'", MaterialCardView.class);
    target.card2 = BindUtils.castView(BindUtils.findRequiredView(source, R.id.card2, "field 'card2'"), R.id.card2, "field 'card2'", MaterialCardView.class);
    target.card3 = BindUtils.castView(BindUtils.findRequiredView(source, R.id.card3, "field 'card3'"), R.id.card3, "field 'card3'", MaterialCardView.class);
    target.card4 = BindUtils.castView(BindUtils.findRequiredView(source, R.id.card4, "field 'card4'"), R.id.card4, "field 'card4'", MaterialCardView.class);
    target.search = BindUtils.castView(BindUtils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", MaterialCardView.class);
    target.menu = BindUtils.castView(BindUtils.findRequiredView(source, R.id.menu, "field 'menu'"), R.id.menu, "field 'menu'", AppCompatImageView.class);
    target.setting = BindUtils.castView(BindUtils.findRequiredView(source, R.id.setting, "field 'setting'"), R.id.setting, "field 'setting'", AppCompatImageView.class);
    // The field topLayout is bound to the id R.id.toplayout; the two names differ in case, so the
    // layout must define toplayout.
    target.topLayout = BindUtils.castView(BindUtils.findRequiredView(source, R.id.toplayout, "field 'topLayout'"), R.id.toplayout, "field 'topLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // Reading the field into a local before nulling it lets the clears below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.root = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.search = null;
    target.menu = null;
    target.setting = null;
    target.topLayout = null;
  }
}
