/*
 * Sends the entered link to a parse service and shows one field of its JSON reply in a copyable
 * card. submit checks the input, does nothing while DialogUtils reports busy, then shows the
 * loading dialog and issues a GET. Both callbacks dismiss that dialog first. A reply that cannot
 * be read is passed to onError, so every failure ends in the same toast.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityBiliBinding;

import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;
import okhttp3.Call;
import request.HttpGetRequest;
import request.HttpRequestCall;
import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.ClipboardUtils;
import util.DialogUtils;

public class BiliActivity extends BaseActivity<ActivityBiliBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_bili);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears a shown empty-input error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(v -> submit());
        binding.copy.setOnClickListener(v -> {
            ClipboardUtils.copy(this, binding.textView.getText().toString());
            ToastUtils.success(this, getString(R.string.copied), 0, true).show();
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(getString(R.string.empty_input));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        // A tap while DialogUtils reports busy is dropped, after the empty check but before the
        // keyboard or dialog is touched.
        if (DialogUtils.isBusy()) {
            return;
        }
        KeyboardUtils.hide(binding.getRoot());
        DialogUtils.showLoading(this);
        // The parse service's address is hidden like ShortVideoActivity's.
        String url = StringLookup.lookup("") + String.valueOf(binding.textInputEditText.getText()).trim();
        new HttpRequestCall(new HttpGetRequest(url, null, null, null, 0)).execute(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.loadingDialog.dismiss();
                ToastUtils.error(BiliActivity.this, getString(R.string.request_failed), 0, true).show();
            }

            @Override
            public void onResponse(Object data, int id) {
                DialogUtils.loadingDialog.dismiss();
                try {
                    // Gson reads the body into a map, and a JSON number becomes a Double, so 3
                    // would show as "3.0".
                    HashMap<String, Object> map = new Gson().fromJson((String) data, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Gson returns null for an empty body, which counts as no result rather than
                    // as an error.
                    if (map != null && map.containsKey(StringLookup.lookup(""))) {
                        // String.valueOf gives a nested object or array in Java's map or list text
                        // form, not as JSON.
                        binding.textView.setText(String.valueOf(map.get(StringLookup.lookup(""))));
                        binding.card.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.error(BiliActivity.this, getString(R.string.no_result), 0, true).show();
                    }
                } catch (RuntimeException e) {
                    // Passes null for the call, since there is no Call object here.
                    onError(null, e, id);
                }
            }
        });
    }
}
