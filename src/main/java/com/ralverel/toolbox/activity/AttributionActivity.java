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
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityAttributionBinding;

import java.util.HashMap;
import java.util.Objects;

import callback.TextCallback;

import http.HttpRequest;
import http.RequestExecutor;

import json.JsonConverter;
import json.JsonException;
import json.JsonType;

import network.NetworkCall;

import strings.StringLookup;

import toast.StyledToast;

import util.DialogUtils;

public class AttributionActivity extends BaseActivity<ActivityAttributionBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.OooO0o0(true);
        immersionBar.OooOOOO(2131034150);
        immersionBar.OooOO0(2131034151);
        immersionBar.OooO0O0(true);
        immersionBar.OooO0oo();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
        binding.fab.setOnClickListener(this::onQueryClick);
        binding.copy.setOnClickListener(this::onCopyClick);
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
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else if (!DialogUtils.isLoading()) {
            DialogUtils.showLoading(this);
            String url = StringLookup.lookup("") + binding.textInputEditText.getText();
            HttpRequest bean = new HttpRequest(url, null, null, null, 0);
            new RequestExecutor(bean).execute(new TextCallback() {
                @SuppressLint("")
                @Override
                public void onResponse(Object response, int id) {
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        JsonConverter jsonConverter = new JsonConverter();
                        JsonType<HashMap<String, String>> typeToken = new JsonType<HashMap<String, String>>() {
                        };
                        String string = (String) response;
                        HashMap<String, String> hashMap = (HashMap<String, String>) jsonConverter.fromJson(string, typeToken.type);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        binding.textView.setText(hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")) + "\n" + hashMap.get(StringLookup.lookup("")));
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NetworkCall call, Exception e, int id) {
                    DialogUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    private void onBackClick(View view) {

        onBackPressed();
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringLookup.lookup(""));
        ClipData clip = ClipData.newPlainText(StringLookup.lookup(""), binding.textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        StyledToast.make(this, StringLookup.lookup(""), 0, true).show();
    }

}
