/*
 * Builds a fresh RemoteViews from widget_layout for one widget id and puts the response text in
 * it. It then attaches a refresh broadcast to that text and pushes the whole view set to the
 * widget, replacing whatever that widget showed before.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.appwidget.VerseAppWidget;

import callback.HttpCallback;

/** VerseAppWidget's update of one widget: shows the fetched text; a tap on it asks for a new one. */
public class WidgetUpdateTask extends HttpCallback {
    private final Context context;
    private final AppWidgetManager manager;
    private final int appWidgetId;

    public WidgetUpdateTask(Context context, AppWidgetManager manager, int appWidgetId) {
        this.context = context;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResponse(Object response, int id) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // String.valueOf turns a null response into the text "null".
        views.setTextViewText(R.id.widget_text, String.valueOf(response));
        Intent refresh = new Intent(context, VerseAppWidget.class).setAction(VerseAppWidget.ACTION_REFRESH);
        // Android 12 and later require a mutability flag. Request code 0 and an identical intent
        // make every widget share one PendingIntent.
        views.setOnClickPendingIntent(R.id.widget_text, PendingIntent.getBroadcast(context, 0, refresh, PendingIntent.FLAG_IMMUTABLE));
        manager.updateAppWidget(appWidgetId, views);
    }
}
