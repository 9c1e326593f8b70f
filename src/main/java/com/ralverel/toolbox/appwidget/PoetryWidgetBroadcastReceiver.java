/*
 * Drives the poetry home-screen widget. onEnabled starts PoetryWidgetService unless a running
 * service with that class name is found. onUpdate wires the widget button to a broadcast back to
 * this class, with the button id carried in the intent data. onReceive turns that click into a
 * fetch, shows the title, source and text of a received PoetryBean, and on two other actions
 * cancels the service's refreshTask through the listener that the service sets on its own
 * registered instance. onDisabled stops the service.
 */
package com.ralverel.toolbox.appwidget;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.ralverel.toolbox.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import bean.PoetryBean;

import strings.StringLookup;

public class PoetryWidgetBroadcastReceiver extends AppWidgetProvider {
    public static final String ACTION_CLICK = StringLookup.lookup("");
    public PoetryWidgetListener listener;
    //用来保存所有存在的widget的widgetId（每个应用可创建多个Widget）
    public static Set widgetIds = new HashSet();

    //第一次添加到屏幕时调用
    public void onEnabled(Context context) {
        //指定想要启动的服务
        String serviceName = PoetryWidgetService.class.getName();
        //获取Activity管理器, 系统服务
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(StringLookup.lookup(""));
        // The list is searched by service class name only. A match sets temp, and only then is the
        // service start skipped.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        boolean temp = false;
        if (runningService == null || runningService.size() == 0)
            temp = false;
        else
            for (ActivityManager.RunningServiceInfo item : runningService) {
                //服务已在运行
                if (serviceName.equals(item.service.getClassName()))
                    temp = true;
            }
        if (!temp) {
            //打开一个服务
            Intent intent = new Intent(context, PoetryWidgetService.class);
            // On Android 8 and later a background start must be a foreground-service start. The
            // service answers this by calling startForeground in its onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        super.onEnabled(context);
    }

    public void onReceive(Context context, Intent intent) {
        // The superclass routes the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks. Those actions then match none of the branches below and return without
        // a partial update.
        super.onReceive(context, intent);
        String action = intent.getAction();
        //实例化RemoteViews，参数：上下文，所操作的widget布局
        final RemoteViews views;
        views = new RemoteViews(context.getPackageName(), R.layout.appwidget_poetry);
        ComponentName name = new ComponentName(context, PoetryWidgetBroadcastReceiver.class);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        if (action.equals(ACTION_CLICK)) {
            //---保留widget启动事件----
            int id = -1;
            //获取id 传递的事件过去的数据
            Uri data = intent.getData();
            // Without data the id stays -1, which never equals the button id, so no fetch happens.
            // A non-numeric scheme-specific part makes parseInt throw.
            if (data != null)
                id = Integer.parseInt(data.getSchemeSpecificPart());
            //接收到点击事件则让服务干活
            if (id == R.id.appwidget_poetry_btn)
                new PoetryWidgetService().fetchPoetry(context);
        } else if (action.equals(StringLookup.lookup(""))) {
            //---接收新的数据----
            Bundle bundle = intent.getExtras();
            // The extras must hold the PoetryBean under the looked-up key. Its three fields fill
            // the title, source and text views, and the shared update at the end of the method
            // applies them.
            PoetryBean poetrybean = (PoetryBean) bundle.getSerializable(StringLookup.lookup(""));
            String title = poetrybean.title;
            String from = poetrybean.from;
            String msg = poetrybean.msg;
            views.setTextViewText(R.id.appwidget_poetry_title_tv, title);
            views.setTextViewText(R.id.appwidget_poetry_from_tv, from);
            views.setTextViewText(R.id.appwidget_poetry_msg_tv, msg);
        } else if (action.equals(StringLookup.lookup(""))) {
            //---5秒后取消循环---
            Handler handler = new Handler();
            // The Handler is bound to the looper of the thread running onReceive. Five seconds
            // later it removes refreshTask from the service handler, which cancels the next
            // scheduled fetch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener is set only on the instance the service creates in its
                    // onCreate, so it is checked here before use.
                    if (listener != null) {
                        PoetryWidgetService service = ((PoetryWidgetService.WidgetListener) listener).getService();
                        service.handler.removeCallbacks(service.refreshTask);
                    }
                }
            }, 5000L);
            // The cancel actions return early, so they never reach the partial update at the end.
            return;
        } else if (action.equals(StringLookup.lookup(""))) {
            //---停止自动刷新---
            PoetryWidgetService service = ((PoetryWidgetService.WidgetListener) listener).getService();
            service.handler.removeCallbacks(service.refreshTask);
            return;
        } else {
            return;
        }
        //更新
        widgetManager.partiallyUpdateAppWidget(widgetManager.getAppWidgetIds(name), views);
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
        //实例化RemoteViews，参数：上下文，所操作的widget布局
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_poetry);
        //生成一个intent，切换到本BroadcastReceiver，用来处理点击事件
        Intent intent = new Intent();
        intent.setClass(context, PoetryWidgetBroadcastReceiver.class);
        intent.setAction(ACTION_CLICK);
        // The button id is appended to the looked-up URI prefix. onReceive reads it back from the
        // scheme-specific part.
        intent.setData(Uri.parse(StringLookup.lookup("") + R.id.appwidget_poetry_btn));
        //设置点击按钮后的处理函数，send后交给onReceive处理
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.appwidget_poetry_btn, pi);

        // All ids passed in receive the same RemoteViews, including the click binding.
        widgetManager.updateAppWidget(appWidgetIds, views);
    }

    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    public void onDeleted(Context context, int[] appWidgetIds) {//删除一个对象调用一次
        for (int i : appWidgetIds) {//将对应的widgetId从集合中删除掉
            widgetIds.remove(i);
        }
        super.onDeleted(context, appWidgetIds);
    }

    //当最后一个该类型的widget被删除的时候被调用(多次被删除,只有最后一个删除的时候调用)
    public void onDisabled(Context context) {
        //关闭服务：
        Intent intent = new Intent(context, PoetryWidgetService.class);
        // Stopping the service runs its onDestroy, which cancels refreshTask and unregisters the
        // receiver it registered.
        context.stopService(intent);
        super.onDisabled(context);
    }

    //interface广播回调
    public interface PoetryWidgetListener {
    }
}
