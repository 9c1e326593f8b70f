/*
 * Shows update information and a list of entries fetched from a URL passed in the starting intent,
 * and lets the user copy a reply text. start puts that URL under INTENT_KEY_IN_URL. initActivity
 * runs initView before initData, so mAdapter exists before the request can return. On success the
 * page is parsed with Jsoup, a selected fragment's HTML goes to GzhParser, the models are added to
 * the adapter and the first model's reply is shown. When exitOnBack is set, a second back press
 * within two seconds closes every activity and ends the process.
 */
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

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.GzhAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.bean.GzhModel;
import com.ralverel.toolbox.databinding.ActivityGzhUpdateBinding;

import java.util.List;

import callback.RequestCallback;
import config.AppConfig;
import decoder.BytesDecoder;
import http.HttpRequest;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import toast.ToastUtils;
import util.ClipboardUtils;
import util.GzhParser;

public class GzhUpdateActivity extends BaseActivity<ActivityGzhUpdateBinding> {
    /**
     * Extra key shared by start, which writes the URL, and initData, which reads it.
     */
    public static final String INTENT_KEY_IN_URL = BytesDecoder.decode(new byte[]{}, new byte[]{});
    public GzhAdapter mAdapter;
    /**
     * Time of the last back press that showed the exit prompt. It starts at zero, so the first
     * press always shows the prompt.
     */
    private long firstClick;

    @Override
    public void onBackPressed() {
        if (AppConfig.exitOnBack) {
            if (System.currentTimeMillis() - firstClick > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                firstClick = System.currentTimeMillis();//更新firstClick
                ToastUtils.show(this, BytesDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // On a second press within two seconds, every activity in the list is finished
                // without animation before the process is killed.
                List<Activity> activities = ActivityUtils.getActivityList();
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
                // A network failure only shows a toast, and the list stays empty.
                ToastUtils.show(context, BytesDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object obj) {
                String html = (String) obj;
                try {
                    //解析Html
                    Document document = Jsoup.parse(html);
                    List<GzhModel> list = GzhParser.parse(document.select(BytesDecoder.decode(new byte[]{}, new byte[]{})).html());
                    // addData appends to whatever the adapter already holds, then the whole list
                    // is redrawn.
                    mAdapter.addData(list);
                    mAdapter.notifyDataSetChanged();
                    // An empty parse result leaves the reply text unchanged.
                    if (list.size() > 0){
                        binding.reply.setText(list.get(0).getRevert());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing failure shows the request-failed text, unlike the network-error
                    // toast in onError.
                    ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                }
            }
        });
    }

    public void initView() {
        View[] toolbar = {findViewById(R.id.toolbar)};
        ImmersionBar.setTitleBar(this, toolbar);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GzhAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // body lost: a tap on an entry does nothing
            }
        });
        rv.setAdapter(mAdapter);
        // Lets the info text scroll inside its own bounds when the update text is longer than the
        // view.
        binding.info.setMovementMethod(new ScrollingMovementMethod());
        binding.replyLayout.setOnClickListener(this::onReplyClick);
    }

    private void onReplyClick(View v) {
        replyClick();
    }

    public static void start(Context from, String url) {
        Intent intent = new Intent(from, GzhUpdateActivity.class);
        // A context that is not an activity has no task to start into, so NEW_TASK is added only
        // in that case.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_IN_URL, url);
        from.startActivity(intent);
    }

    public void replyClick() {
        // The toast shows a decoded prefix followed by the reply, and the same reply text is
        // copied to the clipboard.
        ToastUtils.show(this, BytesDecoder.decode(new byte[]{}, new byte[]{}) + binding.reply.getText().toString());
        ClipboardUtils.copy(this, binding.reply.getText().toString());
    }
}
