/*
 * Takes a word from a text field, posts it as one form parameter to a looked-up URL, and shows the
 * returned words in a two-column staggered grid. performSearch rejects empty input by setting an
 * error on the input layout, and that error is cleared again when the text next changes. The
 * shared loading dialog shows that a request is running and also keeps a second one from starting.
 * Each successful reply rebuilds the row list from scratch and installs a new adapter over it.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.AbbreviationAdapter;
import com.ralverel.toolbox.databinding.ActivityAbbreviationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import util.DialogUtils;

import upload.UploadFile;

import okhttp3.Call;

import request.UploadRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import listener.AbbreviationItemClickListener;

import strings.StringLookup;

import toast.ToastUtils;

public class AbbreviationActivity extends AppCompatActivity {

	private ActivityAbbreviationBinding binding;
	/**
	 * A scratch reference that is reassigned for every word, so each row in listmap is its own map
	 * rather than one shared instance.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Rows handed straight to the adapter, each holding a single entry; it is cleared and refilled
	 * in place on every reply.
	 */
	public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAbbreviationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.bg_color);
		immersionBar.navigationBarColor(R.color.bg_color2);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		binding.toolBar.setTitle(StringLookup.decode(""));
		setSupportActionBar(binding.toolBar);
		((ActionBar)Objects.requireNonNull(getSupportActionBar())).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(m->navigateBack(m));
		// A cache size this large keeps almost every item view bound instead of recycling it.
		binding.rv.setItemViewCacheSize(9999);
		
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
							// Clears any error left by an empty search as soon as the user edits
							// the field.
							binding.textInputLayout.setErrorEnabled(false);
						}

						@Override
						public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
							
						}

						@Override
						public void afterTextChanged(Editable p1) {
						}

					});
					
		binding.fab.setOnClickListener(m->performSearch(m));
		
	}
	
	private void navigateBack(View m){
		onBackPressed();
	}
	
	private void performSearch(View m){
		// TextUtils.isEmpty covers both null and zero-length text.
		if(TextUtils.isEmpty(binding.textInputEditText.getText())){
			binding.textInputLayout.setError(StringLookup.decode(""));
			binding.textInputLayout.setErrorEnabled(true);
		} else {
			// While the loading dialog is up, further taps do nothing; both callbacks dismiss it
			// to allow the next search.
			if(!DialogUtils.isLoading()){
				DialogUtils.showLoading(this);
				// No files are attached, so the request carries only the single key/text pair in
				// params.
				ArrayList<UploadFile> files = new ArrayList<>();
				String url = StringLookup.decode("");
				String key = StringLookup.decode("");
				String text = String.valueOf(binding.textInputEditText.getText());
				Map<String, String> params = new LinkedHashMap<>();
				params.put(key, text);
				UploadRequest request = new UploadRequest(url, null, params, null, files, 0);
				new HttpRequestCall(request).execute(new HttpCallback() {

					@Override
					public void onSuccess(Object p1, int p2) {
						String msg = (String) p1;
						// The dialog is dismissed before parsing, so it closes even when parsing
						// throws.
						DialogUtils.loadingDialog.dismiss();
						map.clear();
						listmap.clear();
						try {
							// The first and last characters of the reply are dropped; for a body
							// of length n, characters 1 to n-2 must form a JSON object.
							HashMap<String,Object> result = new Gson().fromJson(msg.substring(1, msg.length() - 1), new MapTypeToken(this).type);
							// The value under the looked-up key is re-serialised and parsed as a
							// string list; if the key is missing, words comes back null and the
							// loop's NullPointerException is caught below.
							ArrayList<String> words = new Gson().fromJson(new Gson().toJson((result.get(StringLookup.decode("")))), new StringArrayTypeToken(this).type);
							for (String s : words.toArray(new String[0])) {
								map = new HashMap<>();
								map.put(StringLookup.decode(""), s);
								listmap.add(map);
							}
							// Animates the swap from the old grid contents to the new ones.
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							AbbreviationAdapter adapter = new AbbreviationAdapter(AbbreviationActivity.this, listmap);
							adapter.setmOnItemClickListener(new AbbreviationItemClickListener(this));
							binding.rv.setAdapter(adapter);
						} catch (JsonSyntaxException | NullPointerException e) {
							e.printStackTrace();
							ToastUtils.error(AbbreviationActivity.this, getString(R.string.request_failed), 0, true).show();
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						DialogUtils.loadingDialog.dismiss();
						ToastUtils.error(AbbreviationActivity.this, getString(R.string.request_failed), 0, true).show();
					}

				});
			}
		}
	}
}
