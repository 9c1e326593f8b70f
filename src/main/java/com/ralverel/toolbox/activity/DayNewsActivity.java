package com.ralverel.toolbox.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityDayNewsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import common.StringLookup;

import executor.CallbackExecutors;

import helpers.FabClickListener;
import helpers.KeyboardUtils;

import json.JsonConverter;
import json.JsonException;

import reflect.TypeHolder;

import target.LoadTarget;

import transition.LoadTransition;

import utils.DialogUtils;
import utils.NetworkRequest;

public class DayNewsActivity extends AppCompatActivity {

    private HashMap<String, Object> map = new HashMap<>();

    private ActivityDayNewsBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem _menuItem) {
        String _title = (String) _menuItem.getTitle();
        if (_title.equals(StringLookup.decode(""))) {
            DialogUtils.showDialog(this, StringLookup.decode(""), StringLookup.decode(""));
        }
        if (_title.equals(StringLookup.decode(""))) {
            try {
                DialogUtils.showLoading(this);
                com.bumptech.glide.OooOOO_2 _Glide2 = com.bumptech.glide.OooO0O0_2.OooO0o(this).OooO0oO().OooOoo0(map.get(StringLookup.decode("")));
                _Glide2.OooOoO(new LoadTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object arg0, @Nullable LoadTransition arg1) {
                        Bitmap _source = (Bitmap) arg0;
                        Thread _thread = new Thread(new androidx.constraintlayout.motion.widget.OooO0OO_2(this, _source));
                        _thread.start();
                    }
                }, null, _Glide2, CallbackExecutors.MAIN_THREAD);
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(_menuItem);
    }

    public static void onBackClick(DayNewsActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.OooOOO_2 immersionBar = com.gyf.immersionbar.OooOOO_2.OooOOo(this);
        immersionBar.OooO0o0(true);
        immersionBar.OooOOOO(R.color.colorPrimary);
        immersionBar.OooOO0(2131034151);
        immersionBar.OooO0O0(true);
        immersionBar.OooO0oo();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new FabClickListener(this));
        if (!DialogUtils.isBusy()) {
            DialogUtils.showLoading(this);
            new NetworkRequest(this).request(StringLookup.decode(""), StringLookup.decode(""), "", new NetworkRequest.ResponseCallback() {
                @Override
                public void onSuccess(String _url, String _response, HashMap<String, Object> _responseHeaders) {
                    DialogUtils.progressDialog.dismiss();
                    try {
                        map = (HashMap<String, Object>) new JsonConverter().fromJson(_response, new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        map = (HashMap<String, Object>) new JsonConverter().fromJson(new JsonConverter().toJson(map.get(StringLookup.decode(""))), new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        com.bumptech.glide.OooOOO_2 _Glide = com.bumptech.glide.OooO0O0_2.OooO0o(DayNewsActivity.this).OooO0oO().OooOoo0(map.get(StringLookup.decode("")));
                        _Glide.OooOoO(new LoadTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object arg0, @Nullable LoadTransition arg1) {
                                Bitmap _source = (Bitmap) arg0;
                                KeyboardUtils.hideKeyboard(binding.getRoot());
                                binding.img.setImageBitmap(_source);
                                binding.img.getLayoutParams().height = DialogUtils.dpToPx(DayNewsActivity.this, 100.0F);
                            }
                        }, null, _Glide, CallbackExecutors.MAIN_THREAD);
                        binding.title.setText(StringLookup.decode(""));
                        binding.date.setText((CharSequence) map.get(StringLookup.decode("")));
                        binding.weiyu.setText((CharSequence) map.get(StringLookup.decode("")));
                        String[] _news = ((ArrayList<String>) new JsonConverter().fromJson(new JsonConverter().toJson(map.get(StringLookup.decode(""))), new TypeHolder<ArrayList<String>>() {
                        }.type)).toArray(new String[0]);
                        StringBuilder str = new StringBuilder();
                        for (String _news1 : _news) str.append(_news1).append("\n\n");
                        binding.news.setText(str.toString());
                    } catch (JsonException _e) {
                        _e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String _url, String _message) {
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        getMenuInflater().inflate(R.menu.my_news_menu, menu);
        // 返回true将显示菜单
        return true;
    }
}
