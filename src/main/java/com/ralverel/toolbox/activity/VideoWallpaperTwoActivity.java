package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.WallpaperTwoAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityVideoWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.Callback;
import codec.StringDecoder;
import loading.Loading;
import refresh.Refresher;
import request.RequestTask;

public class VideoWallpaperTwoActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {
    private HashMap<String,Object> map = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    private int ye = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = androidx.activity.result.ufeddu628u640u642_2.ﻝبـق(ImmersionBar.with(this), binding.toolbar);
        immersionBar.ﻝفﻱه(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﻭﻍﺫﻉ(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﺙلﺩج();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));

        binding.rv.setItemViewCacheSize(9999);
        
        if(!Loading.isLoaded()){
            Loading.show(context);
            RequestTask requestTask = new RequestTask();
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ye);
            requestTask.url = androidx.constraintlayout.core.state.ufeedufecdufeabufec9_2.ﻝبـق(new byte[]{}, new byte[]{}, builder);
            requestTask.call().enqueue(new Callback(){
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    Loading.dialog.dismiss();
                    try{
                        map = new Gson().fromJson(s,new ResponseMapType().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),new DataMapType().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),new WallpaperListType().getType());

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        BaseAdapter wallpaperTwoAdapter = new WallpaperTwoAdapter(listmap);

                        wallpaperTwoAdapter.setOnItemClickListener(new com.google.android.exoplayer2.analytics.ufeadufe9du641ufee9_2(this, 2));
                        wallpaperTwoAdapter.setOnLongItemClickListener(new androidx.core.view.inputmethod.ufeddu628u640u642_2(this, 5));

                        binding.rv.setAdapter(wallpaperTwoAdapter);
                    }catch (JsonSyntaxException e){e.printStackTrace();}
                }
                @Override
                public void onError(Exception ex) {
                    Loading.dialog.dismiss();
                }
            });
        }

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    /** 加载更多*/
    private void loadMore(Refresher refreshLayout){
        if (!Loading.isLoaded()) {
            ye += 30;
            RequestTask requestTask = new RequestTask();
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ye);
            requestTask.url = androidx.constraintlayout.core.state.ufeedufecdufeabufec9_2.ﻝبـق(new byte[]{}, new byte[]{}, builder);
            requestTask.call().enqueue(new Callback(){
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    binding.srl.finishLoadMore(true);

                    try{
                        map = new Gson().fromJson(s,new LoadMoreResponseType().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),new LoadMoreMapType().getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),new LoadMoreListType().getType());
                        listmap.addAll(listmap1);

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeChanged(listmap.size() - listmap1.size(), listmap1.size());
                    }catch (JsonSyntaxException e){e.printStackTrace();}
                }
                @Override
                public void onError(Exception ex) {
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

    private void goBack(View view){
        onBackPressed();
    }
}
