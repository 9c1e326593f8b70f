/*
 * Searches a web service for the entered text and lists the matches in a two-line list, one row
 * per result. search checks the input and does nothing while DialogUtils reports busy. Otherwise
 * it shows the loading dialog and issues a GET. The reply's list is taken out of its JSON object
 * and bound through SimpleAdapter.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityIdiomBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;
import okhttp3.Call;
import request.HttpGetRequest;
import request.HttpRequestCall;
import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;

public class IdiomActivity extends BaseActivity<ActivityIdiomBinding> {
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_idiom);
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
        binding.fab.setOnClickListener(v -> search());
    }

    private void search() {
        // Empty input shows an error under the field and sends nothing.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(getString(R.string.empty_input));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        if (DialogUtils.isBusy()) {
            return;
        }
        KeyboardUtils.hide(binding.getRoot());
        DialogUtils.showLoading(this);
        // The service's address is hidden like its siblings'.
        String url = StringLookup.lookup("") + binding.textInputEditText.getText();
        new HttpRequestCall(new HttpGetRequest(url, null, null, null, 0)).execute(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.loadingDialog.dismiss();
                ToastUtils.error(IdiomActivity.this, getString(R.string.request_failed), 0, true).show();
            }

            @Override
            public void onResponse(Object data, int id) {
                // Dismissed before parsing, so the dialog closes whatever the reply holds.
                DialogUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) data, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Writing the value back to JSON and parsing it again yields a typed list of
                    // maps; if the key is missing, toJson gives "null" and found comes back null.
                    ArrayList<HashMap<String, Object>> found = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.lookup(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // A missing key and an empty array both end here; listmap and the list already
                    // shown stay as they were.
                    if (found == null || found.isEmpty()) {
                        ToastUtils.error(IdiomActivity.this, getString(R.string.no_result), 0, true).show();
                        return;
                    }
                    listmap = found;
                    // SimpleAdapter puts each entry's value for the first looked-up key in text1
                    // and for the second in text2; a missing key leaves that line blank.
                    binding.list.setAdapter(new SimpleAdapter(IdiomActivity.this, listmap, android.R.layout.simple_list_item_2,
                            new String[]{StringLookup.lookup(""), StringLookup.lookup("")}, new int[]{android.R.id.text1, android.R.id.text2}));
                } catch (RuntimeException e) {
                    // Malformed JSON, a non-String body, or a null map from an empty body all end
                    // in onError.
                    onError(null, e, id);
                }
            }
        });
    }
}
