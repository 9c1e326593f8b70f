/*
 * Loads avatar categories once when the screen opens and shows each as a tab with its own
 * AvatarFragament page. initActivity sets up the system bars and toolbar, then sends a PostRequest
 * with a fixed body under a loading dialog. The success callback parses the JSON in three Gson
 * passes into a list of maps, builds one fragment and one tab title per entry, and binds them
 * through a ViewPager2Adapter and TabLayoutMediator.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.ViewPager2Adapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityAvatarBinding;
import com.ralverel.toolbox.fragment.AvatarFragament;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import decoder.BytesDecoder;
import toast.ToastUtils;
import util.DialogUtils;
import http.PostRequest;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
    /**
     * Holds one parse step's result at a time; reassigned twice in the success callback.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Category entries; each map supplies one fragment argument and one tab title.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // 33 = night mode combined with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);

        // The load runs only when no dialog is already showing.
        if (!DialogUtils.isShowing()) {
            DialogUtils.show(context);
            PostRequest request = new PostRequest();
            // The body is a fixed decoded string with no user input, so the same request is sent
            // each time the screen is created.
            request.body = BytesDecoder.decode(new byte[]{}, new byte[]{});
            request.client().send(new RequestCallback() {
                public static final int defaultPosition = 0;

                @Override
                public final void onSuccess(Object o) {
                    String response = (String) o;
                    DialogUtils.dialog.dismiss();
                    try {
                        map = new Gson().fromJson(response, new AvatarMapTypeToken().getType());
                        // Nested values come back as generic maps, so each level is serialized and
                        // reparsed with the next type token to select one key; a missing key
                        // yields null and the next map.get or listmap.size throws
                        // NullPointerException into the catch.
                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new ObjectMapTypeToken().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new ListTypeToken().getType());
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        ArrayList<String> tabs_s = new ArrayList<>();
                        // Keeps every page's fragment alive off screen, so switching tabs does not
                        // recreate them; with three entries the limit is 3.
                        binding.viewpager.setOffscreenPageLimit(listmap.size());
                        for (int viewpageri = 0; viewpageri < listmap.size(); viewpageri++) {
                            // String.valueOf turns a missing field into the text null instead of
                            // throwing, so such an entry still gets a page and a tab.
                            fragments.add(new AvatarFragament(String.valueOf(listmap.get(viewpageri).get(BytesDecoder.decode(new byte[]{}, new byte[]{})))));
                            tabs_s.add(String.valueOf(listmap.get(viewpageri).get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
                        }
                        // The fragments are passed in list order, matching tabs_s, so pager
                        // position n and tab n describe the same entry.
                        ViewPager2Adapter viewPageradapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
                        binding.viewpager.setAdapter(viewPageradapter);
                        // attach() links the tabs to the pager, taking each tab's title from
                        // tabs_s by position.
                        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(tabs_s.get(position))).attach();
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    // A failed request only closes the dialog; the pager stays empty and no
                    // message appears.
                    DialogUtils.dialog.dismiss();
                }
            });
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }
}
