/*
 * Builds the app's main screen: a four-page ViewPager of home fragments driven by a bubble tab
 * bar, with system bars styled and the bottom panel given rounded top corners. It first opens the
 * shared preferences and publishes them both in the static field here and on the application
 * object, and loadRemoteIcon reads them afterwards. The ViewPager's internal scroller is swapped
 * by reflection for a PagerScroller. When a permission is missing, a dialog asks for it or exits
 * the app. A background thread then loads an icon and an app name from the network, and a separate
 * GET request reports to an ActivityCallback.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.PagerAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityMainBinding;
import com.ralverel.toolbox.databinding.DialogPermissionBinding;
import com.ralverel.toolbox.fragment.HomeFourFragment;
import com.ralverel.toolbox.fragment.HomeOneFragment;
import com.ralverel.toolbox.fragment.HomeThreeFragment;
import com.ralverel.toolbox.fragment.HomeTwoFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dialogs.DialogHelper;

import okhttp3.Call;

import strings.StringLookup;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import utils.ActivityCallback;
import util.DialogUtils;

/**
 * Screen setup happens in initActivity, which the BaseActivity supplies and drives through the
 * binding.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Holds the four page fragments in tab order, so index 0 to 3 must match the positions used in
     * selectTab.
     */
    private ArrayList<Fragment> fragments;
    private PagerAdapter pagerAdapter;
    /**
     * Static, so other classes can read the same preferences. It is null until initActivity has
     * run.
     */
    public static SharedPreferences sp;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Opened in private mode and assigned to both static holders in one chained expression, so
        // they always refer to the same instance.
        sp = com.ralverel.toolbox.application.Application.sharedPreferences = getSharedPreferences(StringLookup.decode(""), MODE_PRIVATE);

        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();

        scroller.PagerScroller mScroller;
        // Rounds the top corners to 28 dp and keeps the bottom corners square at 0 dp, with dp
        // converted to pixels for this screen's density.
        binding.bottom.setShapeAppearanceModel(
                binding.bottom.getShapeAppearanceModel()
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, DialogUtils.dpToPx(this, 28))
                        .setTopRightCorner(CornerFamily.ROUNDED, DialogUtils.dpToPx(this, 28))
                        .setBottomLeftCorner(CornerFamily.ROUNDED, DialogUtils.dpToPx(this, 0))
                        .setBottomRightCorner(CornerFamily.ROUNDED, DialogUtils.dpToPx(this, 0))
                        .build());

        // The duration is set before the scroller is attached to the pager.
        mScroller = new scroller.PagerScroller(this);
        mScroller.duration = 1000;
        // Replaces a private field of ViewPager with the custom scroller. If the field is not
        // found or cannot be set, the exception is printed and the pager keeps its default
        // scrolling.
        try {
            Field mField = ViewPager.class.getDeclaredField(StringLookup.decode(""));
            mField.setAccessible(true);
            mField.set(binding.viewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragments = new ArrayList<>();
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());
        fragments.add(new HomeFourFragment());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // The tab bar reports the id of the chosen menu item, which selectTab maps to a page
        // index.
        binding.bubbleTabBar.addBubbleListener(id -> selectTab(id));

        // 获取权限
        if (!permission.PermissionRequest.isGranted(MainActivity.this, StringLookup.decode("")))
            getPermission();

        // Runs off the main thread. The view updates inside loadRemoteIcon are posted back with
        // runOnUiThread.
        new Thread(() -> {
            loadRemoteIcon();
        }).start();
        String url = StringLookup.decode("");
        request.HttpGetRequest param = new request.HttpGetRequest(url, null, null, null, 0);
        new request.HttpRequestCall(param)
                .execute(new ActivityCallback(this));
    }

    private void getPermission() {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(this));
        final AlertDialog dialog = DialogHelper.create(binding, new MaterialAlertDialogBuilder(MainActivity.this));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The division is on integers before the multiply, so a 1080 px screen gives 108 * 8 = 864
        // px, and a 1085 px screen also gives 864.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        util.DialogWindow.apply(dialog, lp, R.style.FadeAnimation);
        // The first button gives up and closes the app. The second starts the permission request
        // with the dialog still showing.
        binding.button1.setOnClickListener(v -> onPermissionExitClick(dialog, v));
        binding.button2.setOnClickListener(v -> onPermissionRequestClick(dialog, v));
    }

    private void onPermissionRequestClick(final AlertDialog dialog, View v) {
        permission.PermissionRequest data = new permission.PermissionRequest(MainActivity.this);
        data.permission(StringLookup.decode("")).
                request(new permission.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean never) {
                        if (never) {
                            // Reached when the user chose not to be asked again, so the app opens
                            // the system settings screen for the denied permissions under request
                            // code 1025 instead of asking once more.
                            startActivityForResult(permissionsettings.PermissionSettings.getSettingsIntent(MainActivity.this, list), 1025);
                        } else {
                            toast.ToastUtils.error(context, StringLookup.decode(""), 0, true)
                                    .show();
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        // The dialog closes and the success toast shows only when every requested
                        // permission was granted. A partial grant leaves the dialog open.
                        if (all) {
                            dialog.dismiss();
                            toast.ToastUtils.success(context, StringLookup.decode(""), 0, true)
                                    .show();
                        }
                    }
                });
    }

    private void onPermissionExitClick(final AlertDialog dialog, final View v) {
        dialog.dismiss();
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity, not just the dialog.
        MainActivity.this.finishAffinity();
    }

    private void selectTab(int id) {

        @SuppressLint("NonConstantResourceId") String title = "";
        // Each branch moves the pager to the page for the tapped tab, from 0 to 3, then passes the
        // title through StringLookup.decode before animating it into the title view. Ids that
        // match no case change nothing.
        switch (id) {
            case androidx.appcompat.R.id.home:
                binding.viewpager.setCurrentItem(0);
                title = StringLookup.decode(title);
                binding.title.animateText(title);
                break;
            case R.id.tools:
                binding.viewpager.setCurrentItem(1);
                title = StringLookup.decode(title);
                binding.title.animateText(title);
                break;
            case R.id.fun:
                binding.viewpager.setCurrentItem(2);
                title = StringLookup.decode(title);
                binding.title.animateText(title);
                break;
            case R.id.about:
                binding.viewpager.setCurrentItem(3);
                title = StringLookup.decode(title);
                binding.title.animateText(title);
                break;
        }
    }

    private void loadRemoteIcon() {
        try {
            String apkIcon = StringLookup.decode("");
            // The image name comes from the preferences, with a decoded fallback. It sits between
            // a decoded prefix and suffix to form the full URL.
            String currentImageName = sp.getString(StringLookup.decode(""), StringLookup.decode(""));
            String imageUrl = apkIcon + currentImageName + StringLookup.decode("");
            // Skipping the memory cache makes each load go through Glide's disk cache or the
            // network. DiskCacheStrategy.ALL keeps both the source data and the transformed data
            // on disk.
            com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequestBuilder = com.bumptech.glide.Glide.with(this).
                    asBitmap().load(imageUrl).skipMemoryCache(true).
            diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide's into has to be called on the main thread, so only the request is built here
            // and attaching it is posted.
            runOnUiThread(() -> bitmapRequestBuilder.into(new BitmapImageViewTarget(binding.icon) {
                                    @Override
                                    public void setResource(Bitmap bitmap) {
                                        // Overriding setResource means a null bitmap leaves the
                                        // icon's current image in place instead of clearing it.
                                        if (bitmap != null) {
                                            runOnUiThread(() -> {
                                                binding.icon.setImageBitmap(bitmap);
                                            });
                                        }
                                    }
                                }));
            request.HttpGetRequest param = new request.HttpGetRequest(StringLookup.decode(""), null, null, null, 0);
            new request.HttpRequestCall(param).execute(
                    new callback.HttpCallback() {
                        @Override
                        public void onResponse(Object response, int id) {
                            // The response is cast to String, and an empty string leaves the
                            // current app name displayed.
                            String msg = (String) response;
                            runOnUiThread(() -> {
                                if (!msg.isEmpty()) {
                                    binding.appName.setText(msg);
                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On error nothing in the UI changes.
                            runOnUiThread(() -> {
                            });
                        }
                    }
            );

        } catch (Exception e) {
            // Any exception raised while building either request is printed and then swallowed, so
            // the screen keeps its layout defaults.
            e.printStackTrace();
        }
    }
}
