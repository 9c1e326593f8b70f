/*
 * Runs an HTTP GET to a looked-up URL as soon as the activity is set up and shows the returned
 * list in a RecyclerView through SgameInquireAdapter. initActivity styles the system bars,
 * installs the toolbar as the action bar, then shows a loading dialog and starts the request. The
 * callback closes the dialog and either attaches the adapter or shows a failure toast. An options
 * menu item whose title matches a looked-up string opens a dialog.
 */
package com.ralverel.toolbox.activity;

import itemclick.InquireItemClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.SgameInquireAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivitySgameInquireBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import strings.StringLookup;

import listener.ActivityClickListener;

import toast.ToastUtils;

import util.DialogUtils;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import okhttp3.Call;

public class SgameInquireActivity extends BaseActivity<ActivitySgameInquireBinding> {
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.bg_color);
		immersionBar.navigationBarColor(R.color.bg_color2);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		binding.toolBar.setTitle(StringLookup.lookup(""));
		setSupportActionBar(binding.toolBar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
		// Keeps up to 9999 off-screen item views in the cache instead of recycling them, so any
		// list up to that size holds on to every row view once it has been created.
		binding.rv.setItemViewCacheSize(9999);
		// The list is requested only if no loading dialog is already up; otherwise the screen
		// stays empty.
		if (!DialogUtils.isLoading()) {
			DialogUtils.showLoading(SgameInquireActivity.this);
			String __url = StringLookup.lookup("");
			// Only the URL is supplied; the other arguments are null or 0.
			HttpGetRequest request = new HttpGetRequest(__url, null, null, null, 0);
			new HttpRequestCall(request).execute(new HttpCallback(){
				@Override
				public void onError(Call call, java.lang.Exception e, int id) {
					DialogUtils.loadingDialog.dismiss();
					ToastUtils.error(SgameInquireActivity.this, getString(R.string.request_failed), 0, true).show();
				}
				
				@Override
				public void onResponse(java.lang.Object data, int id) {
					String response = (String)data;
					DialogUtils.loadingDialog.dismiss();
					try {
						// Expects a JSON array of objects; each object becomes one map and one row
						// in the adapter.
						ArrayList<HashMap<String, Object>> inquire = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						SgameInquireAdapter adapter = new SgameInquireAdapter(SgameInquireActivity.this, inquire);
						// The click listener gets the same list that the adapter shows, so a row
						// position indexes the same entry in both.
						adapter.setmOnItemClickListener(new InquireItemClickListener(this, inquire));
						binding.rv.setAdapter(adapter);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						ToastUtils.error(SgameInquireActivity.this, getString(R.string.request_failed), 0, true).show();
					}
				}
				
			});
		}
	}
	
	public static void onBackClick(SgameInquireActivity activity, View view) {
		activity.goBack(view);
	}
	
	
	private void goBack(View view) {
		onBackPressed();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item title is compared as text with a looked-up string to decide whether to open the
		// dialog; every item still passes through to the superclass handler.
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			
			DialogUtils.showDialog(this, (StringLookup.lookup("")), (StringLookup.lookup("")));
		}
		return super.onOptionsItemSelected(item);
	}
}
