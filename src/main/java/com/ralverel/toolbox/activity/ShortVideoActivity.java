/*
 * Takes a pasted link, builds a GET request from it, and shows the result in an embedded AgentWeb
 * view with four action buttons. initActivity styles the system bars, installs the toolbar,
 * creates the AgentWeb instance inside binding.web without a starting page, and wires up the
 * input's end icon and the floating button. On submit, the input is passed through
 * LinkParser.format, appended to a looked-up base URL and sent with two headers. A reply that
 * holds the expected key reveals the web view and two layouts, loads a URL taken from the result,
 * and hands the result map to each button.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.just.agentweb.AgentWeb;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityShortVideoBinding;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import strings.StringLookup;

import parse.LinkParser;

import listener.ActionClickListener;
import listener.ActivityClickListener;
import listener.FabClickListener;
import listener.ResultButtonListener;
import listener.ResultClickListener;

import util.DialogUtils;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import okhttp3.Call;

import toast.ToastUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
	/**
	 * Created once in initActivity and reused by every submit, so each new result loads into the
	 * same web view.
	 */
	private AgentWeb mAgentWeb;
	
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
	   	binding.toolBar.setNavigationOnClickListener(new FabClickListener(this));
		// go(null) sets up the web view without loading anything; the first page is loaded only
		// after a successful submit.
		mAgentWeb = AgentWeb.with(this)//传入Activity
		.setAgentWebParent(binding.web,new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb 的父控件
		.useDefaultIndicator(Color.parseColor(StringLookup.lookup("")))// 使用默认进度条
		.createAgentWeb()
		.ready()
		.go(null);
		// Turns off the overscroll effect on the WebView that AgentWeb created.
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		binding.textInputLayout.setEndIconOnClickListener(new ActionClickListener(this));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Removes the empty-input error as soon as editing starts.
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.fab.setOnClickListener(new ActivityClickListener(this));
		
	}
	
	
	public static void onBackClick(ShortVideoActivity activity, View view) {
		activity.goBack(view);
	}
	
	
	public static void onPasteClick(ShortVideoActivity activity, View view) {
		activity.paste(view);
	}
	
	
	public static void onSubmitClick(ShortVideoActivity activity, View view) {
		activity.submit(view);
	}
	
	
	private void goBack(View view) {
		onBackPressed();
	}
	
	
	private void paste(View view) {
		// Replaces the whole field with the clipboard text rather than inserting it at the cursor.
		binding.textInputEditText.setText(DialogUtils.getClipboardText(this));
	}
	
	
	private void submit(View view) {
		// Empty input shows an error and sends nothing.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError(StringLookup.lookup(""));
			binding.textInputLayout.setErrorEnabled(true);
		}
		else {
			// No isLoading check comes first here, so every tap on a non-empty field shows the
			// dialog and starts a request.
			DialogUtils.showLoading(ShortVideoActivity.this);
			String url = StringLookup.lookup("") + LinkParser.format(String.valueOf(binding.textInputEditText.getText()));
			String headerName = StringLookup.lookup("");
			String headerValue = StringLookup.lookup("");
			// LinkedHashMap keeps the headers in insertion order: the fixed looked-up header
			// first, then one holding the device's default WebView user agent.
			Map<String,String> headers = new LinkedHashMap<>();
			headers.put(headerName, headerValue);
			headers.put(StringLookup.lookup(""), WebSettings.getDefaultUserAgent(this));
			HttpGetRequest request = new HttpGetRequest(url, null, null, headers, 0);
			new HttpRequestCall(request).execute(new HttpCallback(){
				@Override
				public void onError(Call call, java.lang.Exception e, int id) {
					// A network error only closes the dialog; no toast is shown on this path.
					DialogUtils.loadingDialog.dismiss();
				}
				
				@Override
				@SuppressLint("SimpleDateFormat")
				public void onResponse(java.lang.Object data, int id) {
					String response = (String)data;
					DialogUtils.loadingDialog.dismiss();
					try {
						HashMap<String, Object> ParseMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
						// The reply must be a JSON object that contains the looked-up key; a null
						// parse result or a missing key leads to the toast below.
						if (ParseMap != null && ParseMap.containsKey(StringLookup.lookup(""))) {
							// Gson returns the nested value as a generic map, so it is written
							// back to JSON and parsed again to get a HashMap<String, Object>.
							HashMap<String, Object> ResultMap = new Gson().fromJson(new Gson().toJson(ParseMap.get(StringLookup.lookup(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.web.setVisibility(View.VISIBLE);
							binding.linear1.setVisibility(View.VISIBLE);
							binding.linear2.setVisibility(View.VISIBLE);
							// trim() removes whitespace around the URL taken from the result
							// before it is loaded.
							mAgentWeb.getWebCreator().getWebView().loadUrl(String.valueOf(ResultMap.get(StringLookup.lookup(""))).trim());
							// Every button gets the same result map; button3 and button4 use the
							// same listener class and are told apart by the 0 and 1 passed in.
							binding.button1.setOnClickListener(new ResultClickListener(ResultMap));
							binding.button2.setOnClickListener(new ActionClickListener(ResultMap));
							binding.button3.setOnClickListener(new ResultButtonListener(this,ResultMap,0));
							binding.button4.setOnClickListener(new ResultButtonListener(this,ResultMap,1));
						}
						else {
							ToastUtils.create(context, StringLookup.lookup(""), 0, true).show();
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
					}
				}
				
			});
		}
	}
}
