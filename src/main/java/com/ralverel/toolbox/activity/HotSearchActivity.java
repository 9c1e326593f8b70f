/*
 * Shows a tabbed list of hot-search entries loaded over HTTP, and reloads it when the screen opens
 * and whenever a tab is selected. The selected tab index kept in position chooses which entry of
 * url is requested. refreshData parses the JSON response into map, then turns one field of it into
 * listmap, which feeds a new HotSearchAdapter. Tapping a row opens WebActivity with that row's url
 * and title. Each handled outcome closes the pull-to-refresh with success or failure so its
 * indicator stops.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.HotSearchAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import decoder.BytesDecoder;
import util.NetUtils;

public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

	private String[] url={};
	/**
	 * Index of the selected tab, used as the index into url for the next request; it starts at the
	 * first tab.
	 */
	private int position=0;
	private HashMap<String,Object> map = new HashMap<>();
	/**
	 * Rows currently shown; replaced as a whole on each successful parse and read by the row click
	 * listener to build the WebActivity extras.
	 */
	private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();

	@Override
	public void initActivity(Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
		// System bar icon style depends on whether night mode (uiMode 0x21) is active
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		// The listener is registered before autoRefresh so the first load runs through
		// refreshData.
		binding.srl.setOnRefreshListener(this::refreshData);
		binding.srl.autoRefresh();
		binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab index is stored before the refresh starts so refreshData requests the
				// newly selected tab's url.
				position=tab.getPosition();
                binding.srl.autoRefresh();
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	private void refreshData(RefreshLayout refreshLayout) {
		// Without a network the refresh ends as failed and the list keeps its previous rows.
		if (NetUtils.isNetworkUnavailable()) {
			binding.srl.finishRefresh(false);
            return;
        }
        HttpRequest request = new HttpRequest();
        request.url = url[position];
        request.build().enqueue(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                String str=(String)o;
                try {
                    map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // Gson yields the nested value as generic objects, so it is written back to
                    // JSON and parsed again as a list of string-keyed maps.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                    // Animates the list change caused by swapping in the new adapter below.
                    androidx.transition.TransitionManager.beginDelayedTransition(binding.rv, new androidx.transition.AutoTransition());
                    BaseAdapter adapter = new HotSearchAdapter(listmap);
					// This lambda's position is the tapped row index in listmap, and it shadows
					// the tab index field.
					adapter.setOnItemClickListener((view, position) -> {
						someActivityResultLauncher.launch(new Intent(context, WebActivity.class)
								.putExtra("url",(String) listmap.get(position).get("url"))
								.putExtra("title",(String) listmap.get(position).get("title"))
						);
					});
                    binding.rv.setAdapter(adapter);
                    binding.srl.finishRefresh(true);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                // 请求失败
                binding.srl.finishRefresh(false);
            }
        });
    }
}
