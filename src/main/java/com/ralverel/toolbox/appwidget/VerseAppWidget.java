/*
 * Fetches widget content over HTTP in response to broadcasts. A custom refresh action and the
 * system update callback each build a GET request from a StringLookup target and pass it to
 * HttpRequestCall with a task that takes the response. A refresh uses WidgetActionTask, and an
 * update uses one WidgetUpdateTask per widget id so each result is tied to its own widget.
 */
package com.ralverel.toolbox.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import strings.StringLookup;

import widget.TaskConfig;
import widget.WidgetActionTask;
import widget.WidgetUpdateTask;

import request.HttpGetRequest;
import request.HttpRequestCall;

public class VerseAppWidget extends AppWidgetProvider {
    public static String TAG = "VerseAppWidget";
    public static final String ACTION_REFRESH = StringLookup.decrypt("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // 处理广播接收事件
        Log.d(TAG,StringLookup.decrypt("")+intent.getAction());
        try {
            if (ACTION_REFRESH.equals(intent.getAction())){            // 判断广播Action是否匹配
                int configId = TaskConfig.CONFIG_ID;
                String target = StringLookup.decrypt("");
                HttpGetRequest request = new HttpGetRequest(target, null, null, null, 0);
                new HttpRequestCall(request).execute(new WidgetActionTask(context));
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the refresh branch, even when that branch threw, so AppWidgetProvider can
        // still dispatch standard widget broadcasts such as updates to onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // An empty id array sends no request, and each widget id gets its own request and task.
        for (int appWidgetId : appWidgetIds) {
            int configId = TaskConfig.CONFIG_ID;
            String target = StringLookup.decrypt("");
            HttpGetRequest request = new HttpGetRequest(target, null, null, null, 0);
            new HttpRequestCall(request).execute(new WidgetUpdateTask(context, appWidgetManager, appWidgetId));
        }
    }
}
