/*
 * Loads a list of entries from a web service once, when the screen opens, and shows them in a
 * RecyclerView through HistoryAdapter. The reply is a JSON object whose list sits under one key.
 * Failures, including unreadable replies, end in the request-failed toast, and an empty or absent
 * list ends in the no-result toast.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.HistoryAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;
import okhttp3.Call;
import request.HttpGetRequest;
import request.HttpRequestCall;
import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_history);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The whole load is skipped when DialogUtils reports busy, and nothing retries it later.
        if (!DialogUtils.isBusy()) {
            DialogUtils.showLoading(this);
            // The service's address is hidden like its siblings'.
            new HttpRequestCall(new HttpGetRequest(StringLookup.lookup(""), null, null, null, 0)).execute(new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    DialogUtils.loadingDialog.dismiss();
                    ToastUtils.error(HistoryActivity.this, getString(R.string.request_failed), 0, true).show();
                }

                @Override
                public void onResponse(Object data, int id) {
                    // Dismissed before parsing, so the dialog closes whatever the reply holds.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson((String) data, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Writing the value back to JSON and parsing it again turns Gson's generic
                        // objects into the typed list; a missing key becomes JSON null, so found
                        // is null.
                        ArrayList<HashMap<String, Object>> found = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.lookup(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        if (found == null || found.isEmpty()) {
                            ToastUtils.error(HistoryActivity.this, getString(R.string.no_result), 0, true).show();
                            return;
                        }
                        // listmap is replaced rather than filled, and a new adapter is built on
                        // it.
                        listmap = found;
                        binding.rv.setAdapter(new HistoryAdapter(HistoryActivity.this, listmap));
                    } catch (RuntimeException e) {
                        onError(null, e, id);
                    }
                }
            });
        }
    }
}
