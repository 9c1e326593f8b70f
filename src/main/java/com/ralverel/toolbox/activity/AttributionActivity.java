/*
 * Lets the user type a query, sends it as an HTTP GET request and shows fields from the JSON
 * answer in a card whose text can be copied. initActivity styles the system bars, sets up the
 * toolbar, and wires the query button, the copy button and an input watcher. onQueryClick checks
 * the input and shows the shared loading dialog. It builds the URL from a looked-up prefix plus
 * the typed text and parses the reply into a string map, and both callbacks dismiss the dialog
 * first. onCopyClick puts the current result text on the clipboard.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityAttributionBinding;

import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

import request.HttpGetRequest;
import request.HttpRequestCall;

import strings.StringLookup;

import toast.ToastUtils;

import util.DialogUtils;

public class AttributionActivity extends BaseActivity<ActivityAttributionBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The ImmersionBar settings below only take effect when init() is called at the end.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        // requireNonNull throws if no action bar exists after setSupportActionBar, so the
        // unchecked second call relies on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
        binding.fab.setOnClickListener(this::onQueryClick);
        binding.copy.setOnClickListener(this::onCopyClick);
        // Only beforeTextChanged does any work; the other two methods are empty but required by
        // TextWatcher.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clear the error as soon as the user edits the input
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onQueryClick(View view) {
        // isEmpty is true for null or zero-length text, so input made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else if (!DialogUtils.isLoading()) {
            DialogUtils.showLoading(this);
            // The typed text is concatenated directly after the looked-up prefix.
            String url = StringLookup.lookup("") + binding.textInputEditText.getText();
            HttpGetRequest request = new HttpGetRequest(url, null, null, null, 0);
            new HttpRequestCall(request).execute(new HttpCallback() {
                @SuppressLint("")
                @Override
                public void onResponse(Object response, int id) {
                    // The dialog is dismissed before parsing, so it closes whether parsing later
                    // succeeds or fails.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // a HashMap of String to String instead of a raw map.
                        TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>() {
                        };
                        // The response is cast to String; only JsonSyntaxException is caught
                        // below, so malformed JSON ends in the error toast.
                        String string = (String) response;
                        HashMap<String, String> hashMap = gson.fromJson(string, typeToken.getType());
                        // The transition is started before the visibility change so that the
                        // card's appearance is animated.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        // Six values are joined with newlines; a key missing from the reply makes
                        // HashMap.get return null, and that line then reads "null".
                        binding.textView.setText(hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")));
                    } catch (JsonSyntaxException e) {
                        // A parse failure is logged and shows the same toast as a network error;
                        // the card keeps whatever it showed before.
                        e.printStackTrace();
                        ToastUtils.error(AttributionActivity.this, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network failure the dialog is closed and a toast is shown, and the card
                    // is left unchanged.
                    DialogUtils.loadingDialog.dismiss();
                    ToastUtils.error(AttributionActivity.this, getString(R.string.request_failed), 0, true).show();
                }
            });
        }
    }

    private void onBackClick(View view) {

        onBackPressed();
    }

    private void onCopyClick(View view) {
        // The clipboard service is fetched by a looked-up name and cast to ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringLookup.lookup(""));
        // Copies whatever text the result view holds when the button is tapped.
        ClipData clip = ClipData.newPlainText(StringLookup.lookup(""), binding.textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        ToastUtils.make(this, StringLookup.lookup(""), 0, true).show();
    }

}
