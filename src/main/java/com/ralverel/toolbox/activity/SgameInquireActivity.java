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

import json.JsonConverter;
import json.JsonException;

import reflect.TypeToken;

import common.StringLookup;

import listener.ActivityClickListener;

import util.DialogUtils;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import http.HttpCall;

public class SgameInquireActivity extends BaseActivity<ActivitySgameInquireBinding> {
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		com.gyf.immersionbar.OooOOO_2 immersionBar = com.gyf.immersionbar.OooOOO_2.OooOOo(this);
		immersionBar.OooO0o0(true);
		immersionBar.OooOOOO(2131034150);
		immersionBar.OooOO0(2131034151);
		immersionBar.OooO0O0(true);
		immersionBar.OooO0oo();
		
		binding.toolBar.setTitle(StringLookup.lookup(""));
		setSupportActionBar(binding.toolBar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
		binding.rv.setItemViewCacheSize(9999);
		if (!DialogUtils.isLoading()) {
			DialogUtils.showLoading(SgameInquireActivity.this);
			String __url = StringLookup.lookup("");
			HttpGetRequest request = new HttpGetRequest(__url, null, null, null, 0);
			new HttpRequestCall(request).execute(new HttpCallback(){
				@Override
				public void onError(HttpCall call, java.lang.Exception e, int id) {
					DialogUtils.loadingDialog.dismiss();
				}
				
				@Override
				public void onResponse(java.lang.Object data, int id) {
					String response = (String)data;
					DialogUtils.loadingDialog.dismiss();
					try {
						ArrayList<HashMap<String, Object>> inquire = new JsonConverter().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.type);
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						SgameInquireAdapter recyclerview = new SgameInquireAdapter(SgameInquireActivity.this, inquire);
						recyclerview.setmOnItemClickListener(new InquireItemClickListener(this, inquire));
						binding.rv.setAdapter(recyclerview);
					} catch (JsonException e) {
						e.printStackTrace();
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
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			
			DialogUtils.showDialog(this, (StringLookup.lookup("")), (StringLookup.lookup("")));
		}
		return super.onOptionsItemSelected(item);
	}
}
