/*
 * Keeps the poetry widget fed as a foreground service. onCreate registers a
 * PoetryWidgetBroadcastReceiver for two actions and shows a notification so it can run in the
 * foreground. It then posts refreshTask, which re-posts itself every ten minutes and calls
 * fetchPoetry. fetchPoetry GETs a JSON poem, copies three fields into a PoetryBean and broadcasts
 * it for the receiver to display. A failed fetch posts message 11; a minute later, if neither
 * mobile data nor Wi-Fi is connected, the pending refresh is removed. The receiver reaches this
 * service through WidgetListener to cancel refreshes itself.
 */
package com.ralverel.toolbox.appwidget;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ralverel.toolbox.R;

import java.util.HashMap;

import bean.PoetryBean;

import com.google.gson.Gson;

import strings.StringLookup;

import callback.HttpCallback;

import request.HttpGetRequest;
import request.HttpRequestCall;

import okhttp3.Call;

public class PoetryWidgetService extends Service {
    public PoetryWidgetBroadcastReceiver receiver;
    public Runnable refreshTask;
    public Context appContext;
    //notification channel
    public String channelId = StringLookup.lookup("");
    public String channelName = StringLookup.lookup("");

    //handler process fetch failure
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Only what 11, sent by the error callback in fetchPoetry, is handled. For
                // example, a failure at time t triggers a network check at t plus 60000 ms.
                case 11:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //检查网络状态
                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringLookup.lookup(""));
                            NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            boolean gprsIsConnected = gprs != null && gprs.isConnectedOrConnecting();//移动数据连接状态
                            boolean wifiIsConnected = wifi != null && wifi.isConnectedOrConnecting();
                            if (!gprsIsConnected && !wifiIsConnected) {
                                // refreshTask is posted on this outer handler, so removing it here
                                // drops the pending next run and stops the ten-minute cycle. While
                                // a network is up, nothing is removed and the cycle goes on.
                                PoetryWidgetService.this.handler.removeCallbacks(refreshTask); //停止拉数据
                            }
                        }
                    }, 1000 * 60);//1 min
                    break;
            }
        }
    };//end handler

    static {
        StringLookup.lookup("");
    }

    //fetch api
    public void fetchPoetry(final Context context) {
        try {
            String url = StringLookup.lookup("");
            HttpGetRequest request = new HttpGetRequest(url, null, null, null, 0);
            HttpRequestCall call = new HttpRequestCall(request);
            //callback
            call.execute(new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are not handled inline; they are turned into a message so the
                    // connectivity check runs through the handler.
                    Message msg = handler.obtainMessage();
                    msg.what = 11;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Object response, int id) {
                    //回调数据为string
                    String resp = (String) response;
                    PoetryBean p = new PoetryBean();
                    //把json变成map,方便获取数据
                    Gson converter = new Gson();
                    // The JSON is parsed into a map using the type from MapTypeToken. map.get
                    // returns Object, so a missing key becomes the text "null" through
                    // String.valueOf rather than an exception.
                    HashMap<?, ?> map = (HashMap<?, ?>) converter.fromJson(resp, new MapTypeToken(this).type);
                    p.from = String.valueOf(map.get(StringLookup.lookup("")));
                    p.msg = String.valueOf(map.get(StringLookup.lookup("")));
                    p.title = String.valueOf(map.get(StringLookup.lookup("")));
                    //把bean变成Intent
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StringLookup.lookup(""), p);
                    Intent intent = new Intent();
                    intent.setAction(StringLookup.lookup(""));
                    // setPackage limits delivery to receivers in the named package, which is what
                    // the not-exported registration in onCreate expects.
                    intent.setPackage(StringLookup.lookup(""));
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        //实例化自定义广播（用来接收数据）
        if (receiver == null) {
            receiver = new PoetryWidgetBroadcastReceiver();
        }
        //动态代码注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringLookup.lookup(""));
        intentFilter.addAction(StringLookup.lookup(""));
        // From Android 13, runtime-registered receivers must declare whether they are exported.
        // Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED); else registerReceiver(receiver, intentFilter);

        NotificationManager manager = (NotificationManager) getSystemService(StringLookup.lookup(""));
        //安卓8及以上需要添加新的渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its user-visible settings
            // unchanged, so repeated service starts are harmless.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        //创建通知，通过前台通知让服务不会被杀死
        Notification.Builder builder = new Notification.Builder(this)
                        .setSmallIcon(R.drawable.toolbox_notify_logo)
                        .setContentTitle(StringLookup.lookup(""));
        //安卓8及以上需要设定渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // A service started with startForegroundService must call startForeground soon after, with
        // a non-zero notification id such as 1.
        startForeground(1, notification);

        //重复任务,每10分钟拉取一次
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // The next run is posted before the fetch, so removeCallbacks from the handler or
                // the receiver always finds a pending run to cancel. With the immediate post
                // below, fetches run at 0, 600000 ms, 1200000 ms and so on.
                handler.postDelayed(this, 1000 * 10 * 60);
                fetchPoetry(appContext);
            }
        };
        handler.post(refreshTask);
        //实例化接口
        receiver.listener = new WidgetListener();
    }//end created

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // runs again and re-registers the receiver and refreshTask.
        return Service.START_STICKY;
    }

    public void onDestroy() {
        // The repeating task is removed before the receiver is unregistered, so no further fetches
        // are scheduled once the service ends.
        handler.removeCallbacks(refreshTask);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    //广播回调，广播接收者通过它取得服务
    public class WidgetListener implements PoetryWidgetBroadcastReceiver.PoetryWidgetListener {
        /**
         * This returns the enclosing service, giving the receiver access to its handler and
         * refreshTask.
         */
        public PoetryWidgetService getService() {
            return PoetryWidgetService.this;
        }
    }
}
