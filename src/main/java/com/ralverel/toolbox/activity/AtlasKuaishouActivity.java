/*
 * Lets the user type a query, posts it, and shows the returned image addresses in a two-column
 * grid. initActivity styles the system bars and toolbar and wires the input field's end icon to
 * searchAtlas. searchAtlas validates the input, shows a loading dialog and sends one PostRequest.
 * The success callback parses the response into a map, reads one key as a string list, rebuilds
 * listmap and installs a new AvatarAdapter whose item clicks open PhotoViewActivity.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityAtlasBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import decoder.BytesDecoder;
import toast.ToastUtils;
import util.DialogUtils;
import encoding.StringEncoder;
import http.PostRequest;

public class AtlasKuaishouActivity extends BaseActivity<ActivityAtlasBinding> {

    /**
     * Holds the parsed top level of the latest successful response.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One single-entry map per returned image string; cleared and refilled per search and handed
     * to the new adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // 33 = night mode combined with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // Dark icons are used in every ui mode except the value 33 checked above.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
        // Keeps practically every scrolled-off item view cached, trading memory for no re-binding
        // when scrolling back.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(this::searchAtlas);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void searchAtlas(View view) {
        // Null or zero-length input only shows an error toast; no request is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.error(context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
        } else if (!DialogUtils.isShowing()) {
            DialogUtils.show(context);
            PostRequest request = new PostRequest();
            // Body is a decoded fixed prefix plus the query after StringEncoder.encode.
            request.body = BytesDecoder.decode(new byte[]{}, new byte[]{}) + StringEncoder.encode(String.valueOf(binding.textInputEditText.getText()));
            request.client().send(new RequestCallback() {
                @Override
                public final void onSuccess(Object o) {
                    String response = (String) o;
                    // Dismissed first so the dialog closes whether or not parsing succeeds.
                    DialogUtils.dialog.dismiss();
                    try {
                        map = new Gson().fromJson(response, new KuaishouMapTypeToken().getType());
                        // The value under one decoded key is serialized back to JSON and parsed as
                        // a string list; a missing key ends as null and toArray throws
                        // NullPointerException, which the catch handles.
                        ArrayList<String> itemList = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new KuaishouListTypeToken().getType());
                        String[] items = itemList.toArray(new String[0]);
                        listmap.clear();
                        // For two returned strings the loop adds two maps, each holding one string
                        // under the same decoded key the click handler reads.
                        for (int itemi = 0; itemi < items.length; itemi++) {
                            HashMap<String, Object> items_hm = new HashMap<>();
                            items_hm.put(BytesDecoder.decode(new byte[]{}, new byte[]{}), items[itemi]);
                            listmap.add(items_hm);
                        }
                        // Started before the new adapter is set so the grid's change is animated.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter imageAdapter = new AvatarAdapter(listmap);
                        // The clicked item's string is sent to PhotoViewActivity as an intent
                        // extra.
                        imageAdapter.setOnItemClickListener((view, item, position) -> startActivity(new android.content.Intent(context, PhotoViewActivity.class).putExtra(strings.StringLookup.get(""), String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))))));
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        binding.rv.setAdapter(imageAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                    }

                }

                @Override
                public final void onError(Exception e) {
                    // Network errors only close the dialog, with no message to the user.
                    DialogUtils.dialog.dismiss();
                }
            });
        }
    }
}
