/*
 * Lets the user enter text, sends it through NetworkRequest, and shows parts of the JSON reply in
 * a card. onCreate inflates the view binding and styles the system bars, then initializeLogic
 * wires up the toolbar, a text watcher and the floating button. Submitting an empty field shows an
 * error on the input layout. Otherwise a loading dialog appears, the field text is appended to a
 * looked-up prefix and sent, and the callback closes the dialog before either filling the two text
 * views or showing a failure toast. Clearing the field hides the card again.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityRubbishBinding;

import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import strings.StringLookup;

import listener.ActivityClickListener;
import listener.FabClickListener;

import toast.ToastUtils;

import util.DialogUtils;
import util.NetworkRequest;

public class RubbishActivity extends AppCompatActivity {
	
	/**
	 * Assigned in onCreate before initializeLogic runs; every other method reads its views through
	 * it.
	 */
	private ActivityRubbishBinding binding;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityRubbishBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The bar settings below only take effect when init() is called at the end.
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.bg_color);
		immersionBar.navigationBarColor(R.color.bg_color2);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		initializeLogic();
	}
	
	private void initializeLogic() {
		binding.toolBar.setTitle(StringLookup.lookup(""));
		setSupportActionBar(binding.toolBar);
		// requireNonNull throws if setSupportActionBar did not install an action bar; the next
		// line relies on that same non-null result without checking again.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Acts only when the field has become empty, animating the result card away so an
				// old result is not left beside a blank input.
				if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
					TransitionManager.beginDelayedTransition(binding.srl, new AutoTransition());
					binding.cardview1.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Clears any error set by submit as soon as the user starts editing again.
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
			
			}
		});
		binding.fab.setOnClickListener(new FabClickListener(this));
	}
	
	/**
	 * The static entry points take the activity explicitly and forward to the private handlers.
	 */
	public static void onSubmitClick(RubbishActivity activity, View view) {
		activity.submit(view);
	}
	
	public static void onBackClick(RubbishActivity activity, View view) {
		activity.goBack(view);
	}
	
	private void goBack(View view) {
		onBackPressed();
	}
	
	private void submit(View view) {
		// Empty input stops here: the error is shown and no request is made.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError(StringLookup.lookup(""));
			binding.textInputLayout.setErrorEnabled(true);
		}
		else {
			// While a loading dialog is already showing, the tap is ignored, so repeated taps do
			// not start overlapping requests.
			if (!DialogUtils.isLoading()) {
				DialogUtils.showLoading(RubbishActivity.this);
				// The URL is a looked-up prefix with the raw field text appended unchanged; the
				// third argument is an empty string.
				new NetworkRequest(RubbishActivity.this).startRequest(StringLookup.lookup(""), (StringLookup.lookup("").concat(String.valueOf(binding.textInputEditText.getText()))), "", new NetworkRequest.ResponseCallback() {
					@Override
					public void onError(String tag, String error) {
						DialogUtils.loadingDialog.dismiss();
						ToastUtils.error(RubbishActivity.this, getString(R.string.request_failed), 0, true).show();
					}
					
					@Override
					public void onResponse(String tag, String response, HashMap<String, Object> data) {
						DialogUtils.loadingDialog.dismiss();
						try {
							// Parsed into an untyped map, so every value below goes through
							// String.valueOf; a missing key shows as the text null, and a JSON
							// number such as 5 arrives as the Double 5.0.
							HashMap<String, Object> ResultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
							TransitionManager.beginDelayedTransition(binding.srl, new AutoTransition());
							binding.cardview1.setVisibility(View.VISIBLE);
							binding.textview1.setText((String.valueOf(ResultMap.get(StringLookup.lookup(""))).concat((StringLookup.lookup("").concat(String.valueOf(ResultMap.get(StringLookup.lookup(""))))))));
							// Two looked-up markers are replaced in turn, the first with a blank
							// line and the second with a single line break; the order matters if
							// one marker contains the other.
							binding.textview2.setText(String.valueOf(ResultMap.get(StringLookup.lookup(""))).replace(StringLookup.lookup(""), "\n\n").replace(StringLookup.lookup(""), "\n"));
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							ToastUtils.error(RubbishActivity.this, getString(R.string.request_failed), 0, true).show();
						}
					}
					
				});
			}
		}
	}
	
}
