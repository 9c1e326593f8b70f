package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.GzhAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.bean.GzhModel;
import com.ralverel.toolbox.databinding.ActivityGzhUpdateBinding;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import callback.RequestCallback;
import config.AppConfig;
import decoder.BytesDecoder;
import html.HtmlDocument;
import html.HtmlParser;
import http.HttpRequest;
import listener.OnItemClickListener;
import toast.ToastUtil;
import util.ClipboardUtils;
import util.GzhParser;

public class GzhUpdateActivity extends BaseActivity<ActivityGzhUpdateBinding> {
    public static final String INTENT_KEY_IN_URL = BytesDecoder.decode(new byte[]{}, new byte[]{});
    public GzhAdapter mAdapter;
    private long firstClick;

    @Override
    public void onBackPressed() {
        if (AppConfig.exitOnBack) {
            if (System.currentTimeMillis() - firstClick > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                firstClick = System.currentTimeMillis();//更新firstClick
                ToastUtil.show(this, BytesDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                com.blankj.utilcode.util.u62bu64au63au647_2 lifecycle = com.blankj.utilcode.util.u62bu64au63au647_2.ﻝجﻭق;
                List<Activity> activities;
                if (!lifecycle.ﻝبـق.isEmpty()) {
                    activities = new LinkedList<>(lifecycle.ﻝبـق);
                } else {
                    // Read the running activities from ActivityThread, the one not paused goes first
                    LinkedList<Activity> found = new LinkedList<>();
                    Activity topActivity = null;
                    try {
                        Object activityThread = lifecycle.بﺙذن();
                        Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                        activitiesField.setAccessible(true);
                        Object records = activitiesField.get(activityThread);
                        if (records instanceof Map) {
                            for (Object record : ((Map<?, ?>) records).values()) {
                                Class<?> recordClass = record.getClass();
                                Field activityField = recordClass.getDeclaredField("activity");
                                activityField.setAccessible(true);
                                Activity recordActivity = (Activity) activityField.get(record);
                                if (topActivity == null) {
                                    Field pausedField = recordClass.getDeclaredField("paused");
                                    pausedField.setAccessible(true);
                                    if (!pausedField.getBoolean(record)) {
                                        topActivity = recordActivity;
                                        continue;
                                    }
                                }
                                found.add(recordActivity);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("UtilsActivityLifecycle",
                                android.support.v4.media.u628ufe99u630u646_2.ثيغه("getActivitiesByReflect: ")
                                        .append(e.getMessage()).toString());
                    }
                    if (topActivity != null) {
                        found.addFirst(topActivity);
                    }
                    lifecycle.ﻝبـق.addAll(found);
                    activities = new LinkedList<>(lifecycle.ﻝبـق);
                }
                for (Activity activity : activities) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                Process.killProcess(Process.myPid());
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initView();
        initData();
    }

    public void initData(){
        binding.info.setText(AppConfig.updateInfo);
        HttpRequest helper = new HttpRequest();
        helper.url = getIntent().getStringExtra(INTENT_KEY_IN_URL);
        helper.build().enqueue(new RequestCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtil.show(context, BytesDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object obj) {
                String html = (String) obj;
                try {
                    //解析Html
                    HtmlDocument parser = (HtmlDocument) HtmlParser.parse(html);
                    List<GzhModel> list = GzhParser.parse(parser.select(BytesDecoder.decode(new byte[]{}, new byte[]{})).html());
                    mAdapter.addData(list);
                    mAdapter.notifyDataSetChanged();
                    if (list.size() > 0){
                        binding.reply.setText(list.get(0).getRevert());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initView() {
        View[] toolbar = {findViewById(R.id.toolbar)};
        ImmersionBar.فﻍﺥﻙ(this, new com.gyf.immersionbar.ufeddu628u640u642_2(this).ﻝبـق, toolbar);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GzhAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
        });
        rv.setAdapter(mAdapter);
        binding.info.setMovementMethod(new ScrollingMovementMethod());
        binding.replyLayout.setOnClickListener(this::onReplyClick);
    }

    private void onReplyClick(View v) {
        replyClick();
    }

    public static void start(Context from, String fid) {
        Intent intent = new Intent(from, GzhUpdateActivity.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_IN_URL, fid);
        from.startActivity(intent);
    }

    public void replyClick() {
        ToastUtil.show(this, BytesDecoder.decode(new byte[]{}, new byte[]{}) + binding.reply.getText().toString());
        ClipboardUtils.copy(this, binding.reply.getText().toString());
    }
}
