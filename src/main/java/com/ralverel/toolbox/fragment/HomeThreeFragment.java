/*
 * Shows a page with a collapsing toolbar, a group link and a theme switch. onShow and lazyLoad run
 * the same code: a float property of the root view is animated from 0 to 1 over 1000 ms, and
 * ImmersionBar is set up with dark status-bar and navigation-bar icons unless uiMode is 33.
 * onInitView sets the toolbar texts and wires the two controls. The switch state is kept in
 * Application.sharedPreferences, and each change recreates the activity.
 */
package com.ralverel.toolbox.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.toolbox.application.Application;
import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.FragmentHomeThreeBinding;

import config.AppConfig;
import decoder.BytesDecoder;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {


    @Override
    public void onHidden() {
    }

    @Override
    public void onShow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), BytesDecoder.decode(new byte[]{}, new byte[]{}), 0f, 1f).setDuration(1000);
        animator.start();
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar);
// 初始化immersionBar
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // Only an exact uiMode of 33 counts as night here; any other combination of mode bits gets
        // dark icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
    }

    @Override
    public void lazyLoad() {
        // Runs the same setup as onShow, so the first display and later re-shows look the same.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), BytesDecoder.decode(new byte[]{}, new byte[]{}), 0f, 1f).setDuration(1000);
        animator.start();
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar);
// 初始化immersionBar
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));

        binding.group.setOnClickListener(view -> onGroupClick(this, view));
        // The switch is on when the preference has never been written.
        binding.theme.setChecked(Application.sharedPreferences.getBoolean(BytesDecoder.decode(new byte[]{}, new byte[]{}), true));
        binding.theme.setOnCheckedChangeListener((compoundButton, checked) -> onThemeChecked(this, compoundButton, checked));
    }

    /**
     * Static forwarders that only call the matching private instance method.
     */
    public static void onGroupClick(HomeThreeFragment fragment, View _view) {
        fragment.openUri(_view);
    }

    public static void onThemeChecked(HomeThreeFragment fragment, CompoundButton compoundButton, boolean checked) {
        fragment.applyTheme(compoundButton, checked);
    }


    private void openUri(View _view) {
        String groupKey = AppConfig.groupKey;
        Intent groupIntent = new Intent();
        // The URI is a decoded prefix, AppConfig.groupKey and a decoded suffix joined together.
        groupIntent.setData(Uri.parse(BytesDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + BytesDecoder.decode(new byte[]{}, new byte[]{})));
        try {
            // An exception here, such as no app handling the URI, is swallowed, so the click then
            // does nothing.
            getContext().startActivity(groupIntent);
        } catch (Exception e) {
        }
    }

    private void applyTheme(CompoundButton compoundButton, boolean _isChecked) {
        // apply() writes asynchronously, and recreate() then rebuilds the activity so it is
        // created again after the change.
        Application.sharedPreferences.edit().putBoolean(BytesDecoder.decode(new byte[]{}, new byte[]{}), _isChecked).apply();
        context.recreate();
    }

}
