/*
 * Takes text containing a link, pulls a URL out of it and fetches that page with a GET request
 * carrying two headers. It then runs a pattern over the response to collect image paths and shows
 * them in a two-column staggered grid, where a tap opens PhotoViewActivity with that item's
 * address. The click listener classes reach the private handlers through the static handle
 * methods, passing this activity as owner. The listmap field is shared by the response callback,
 * the adapter and the item click, and is cleared and rebuilt on every successful response.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.WallpaperTwoAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPictureGifmakerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.HttpCallback;

import common.ActivityClickListener;
import strings.StringLookup;

import helper.FabClickListener;
import helper.NavigationClickListener;

import request.HttpGetRequest;
import request.HttpRequestCall;

import okhttp3.Call;

import parse.LinkParser;

import toast.ToastUtils;
import util.DialogUtils;

public class PictureGifmakerActivity extends BaseActivity<ActivityPictureGifmakerBinding> {

	/**
	 * Scratch row for the response loop; each match gets a new map, so after a response this field
	 * holds only the last row.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Rows backing the grid; the item click reads the same list by position, so it must stay in
	 * step with the adapter.
	 */
	public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.colorPrimary);
		immersionBar.navigationBarColor(R.color.status_white);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		binding.toolBar.setTitle(StringLookup.lookup(""));
		
		setSupportActionBar(binding.toolBar);
		Objects.requireNonNull(getSupportActionBar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
		getSupportActionBar().setHomeButtonEnabled(true);
		
		binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
		
		// A very large view cache keeps almost every item view built instead of rebinding it while
		// scrolling.
		binding.rv.setItemViewCacheSize(9999);
		
		binding.textInputLayout.setEndIconOnClickListener(new NavigationClickListener(this));
		
		binding.textInputEditText.addTextChangedListener(new TextWatcher(){

				@Override
				public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
					// Clears the empty-input error from submit as soon as the text starts to
					// change.
					binding.textInputLayout.setErrorEnabled(false);
				}

				@Override
				public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
					
				}

				@Override
				public void afterTextChanged(Editable _param1) {
				
				}
			});
		
		binding.fab.setOnClickListener(new FabClickListener(this));
	}

	
	// Static entry points used by the click listener classes
	public static void handleFillClick(com.ralverel.toolbox.activity.PictureGifmakerActivity owner, android.view.View view) {
owner.fillTextField(view);
}
	
	
	public static void handleBackClick(com.ralverel.toolbox.activity.PictureGifmakerActivity owner, android.view.View b) {
owner.goBack(b);
}
	
	
	public static void handleSubmitClick(com.ralverel.toolbox.activity.PictureGifmakerActivity owner, android.view.View view) {
owner.submit(view);
}
	
	
	private void submit(View view) {
		// TextUtils.isEmpty is true for null or zero-length text; in that case an error is shown
		// and no request is sent.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError(StringLookup.lookup(""));
			binding.textInputLayout.setErrorEnabled(true);
		} else {
			// The loading dialog opened here is closed through DialogUtils.loadingDialog in both
			// onResponse and onError.
			DialogUtils.showLoading(this);
			String url = LinkParser.extractUrl(String.valueOf(binding.textInputEditText.getText()));
			String user_agent = StringLookup.lookup("");
			String user_agent_data = StringLookup.lookup("");
			// LinkedHashMap keeps the headers in insertion order; the second value is the device's
			// default WebView user agent.
			Map<String, String> _headers = new LinkedHashMap<>();
			_headers.put(user_agent, user_agent_data);
			_headers.put(StringLookup.lookup(""), WebSettings.getDefaultUserAgent(this));
			HttpGetRequest requestBuilder = new HttpGetRequest(url,  null, null, _headers, 0);
            HttpRequestCall request = new HttpRequestCall(requestBuilder);
			request.execute(new HttpCallback() {
				@Override
				public void onResponse(Object o, int id) {
					final String cont = (String)o;

					DialogUtils.loadingDialog.dismiss();
					try {
						// Clearing both before rebuilding makes a new response replace the old
						// results rather than append to them.
						map.clear();
						listmap.clear();
						java.util.List<String> urlList=getImagePath(cont); 				
						for (int i = 0; i < urlList.size(); i++) {
							// A fresh map per row is needed; reusing one map would make every row
							// share it and show only the last URL.
							map = new HashMap<>(); 
							map.put(StringLookup.lookup(""), StringLookup.lookup("")+urlList.get(i));
							listmap.add(map);
						}
						TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
						// GAP_HANDLING_NONE stops the layout manager moving items between the two
						// columns to close gaps.
						StaggeredGridLayoutManager _staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
						_staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
						binding.rv.setLayoutManager(_staggeredLayoutManager);
						WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(PictureGifmakerActivity.this, listmap);
						// String.valueOf turns a missing value into the text "null" rather than
						// passing null as the extra.
						adapter.setmOnItemClickListener((v, position) -> startActivity(new Intent(PictureGifmakerActivity.this, PhotoViewActivity.class).putExtra(StringLookup.lookup(""), String.valueOf(listmap.get(position).get(StringLookup.lookup(""))))));
						binding.rv.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.error(PictureGifmakerActivity.this, getString(R.string.request_failed), 0, true).show();
					}
				}

				@Override
				public void onError(Call call, java.lang.Exception e, int id) {
					DialogUtils.loadingDialog.dismiss();
					ToastUtils.error(PictureGifmakerActivity.this, getString(R.string.request_failed), 0, true).show();
				}
			});
		}
	}
	
	
	/**
	 * Static and independent of the activity; it runs the looked-up pattern case-insensitively and
	 * adds one path per match, so a page with no matches yields an empty list and an empty grid.
	 */
	public static java.util.List<String> getImagePath(String content){
		List<String> pathList = new ArrayList<String>();
		String reg = StringLookup.lookup("");
        Matcher m = Pattern.compile(reg, Pattern.CASE_INSENSITIVE).matcher(content);
		while (m.find()) {
			String cont = m.group(1);
			// Without a first group the second group is cut at the separator
			pathList.add(cont != null && cont.trim().length() != 0 ? m.group(2) : m.group(2).split(StringLookup.lookup(""))[0]);
		}
		
		return pathList;
	}
	
	
	private void goBack(View b) {
		onBackPressed();
	}
	
	
	private void fillTextField(View view) {
		// Setting the text also fires the TextWatcher, which clears any error shown on the field.
		binding.textInputEditText.setText(DialogUtils.getClipboardText(this));
	}
}
