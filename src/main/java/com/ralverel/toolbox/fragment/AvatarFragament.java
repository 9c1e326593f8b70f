package com.ralverel.toolbox.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.constraintlayout.core.state.ufeddu62cufeedu642_2;
import androidx.constraintlayout.core.state.ufeedufecdufeabufec9_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.Objects;

import callback.RequestCallback;
import decoder.BytesDecoder;
import network.HttpRequest;
import util.RequestGuard;

public class AvatarFragament extends BaseFragment<FragmentAvatarBinding> {
    private java.util.HashMap<String, Object> map = new java.util.HashMap<>();
    private ArrayList<java.util.HashMap<String, Object>> listmap = new ArrayList();
    private ArrayList<java.util.HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String str;
    private ArrayList<String> list = new ArrayList<>();

    public AvatarFragament(String str) {
        this.str = str;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }


    // 分页偏移量，每次加载更多增加 30
    private int ye = 0;

    private void doRefresh(FragmentAvatarBinding _binding, ufeafufea9ufe8fu640.ufe99u644ufea9u62c_2 _refreshLayout) {
        if (!RequestGuard.isBlocked()) {
            ye = 0;
            HttpRequest req = new HttpRequest();
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(ye);
            req.url = ufeedufecdufeabufec9_2.ﻝبـق(new byte[]{}, new byte[]{}, builder);
            req.build().enqueue(new RequestCallback() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(java.lang.Object result) {
                    final String _response = (String) result;
                    _binding.srl.finishRefresh(true);

                    try {

                        map = new Gson().fromJson(_response, new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        map = (java.util.HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<java.util.HashMap<String, Object>>>() {
                        }.getType());

                        TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                        BaseAdapter adapter = new AvatarAdapter(listmap);
                        adapter.setOnItemClickListener(new ufeddu62cufeedu642_2(this, 8));
                        _binding.rv.setAdapter(adapter);
                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public final void onFailure(java.lang.Exception e) {
                    _binding.srl.finishRefresh(false);
                }
            });
        }
    }

    private void doLoadMore(FragmentAvatarBinding _binding, ufeafufea9ufe8fu640.ufe99u644ufea9u62c_2 _refreshLayout) {
        if (!RequestGuard.isBlocked()) {

            ye = ye + 30;
            HttpRequest req = new HttpRequest();
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(ye);
            req.url = ufeedufecdufeabufec9_2.ﻝبـق(new byte[]{}, new byte[]{}, builder);
            req.build().enqueue(new RequestCallback() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(java.lang.Object result) {
                    final String _response = (String) result;
                    _binding.srl.finishLoadMore(true);
                    try {

                        map = new Gson().fromJson(_response, new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());

                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<java.util.HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(listmap1);

                        TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                        RecyclerView.Adapter adapter = _binding.rv.getAdapter();
                        Objects.requireNonNull(adapter);
                        adapter.notifyItemRangeChanged(listmap.size() - listmap1.size(), listmap1.size());


                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public final void onFailure(java.lang.Exception e) {
                    _binding.srl.finishLoadMore(false);
                }
            });
        }
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(refreshLayout -> refresh(AvatarFragament.this, binding, refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(AvatarFragament.this, binding, refreshLayout));
    }


    public static void refresh(AvatarFragament fragament, FragmentAvatarBinding binding, ufeafufea9ufe8fu640.ufe99u644ufea9u62c_2 refreshLayout) {
        fragament.doRefresh(binding, refreshLayout);
    }

    public static void loadMore(AvatarFragament fragament, FragmentAvatarBinding binding, ufeafufea9ufe8fu640.ufe99u644ufea9u62c_2 refreshLayout) {
        fragament.doLoadMore(binding, refreshLayout);
    }
}
