/*
 * Gives an HTTP response to one new WidgetUpdateTask for each placed VerseAppWidget id, so all
 * instances show the same text and the same request id; when no widget is placed, the loop does
 * nothing.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.ralverel.toolbox.appwidget.VerseAppWidget;

import callback.HttpCallback;

/** VerseAppWidget's refresh: the fetched text goes to every verse widget. */
public class WidgetActionTask extends HttpCallback {
    private final Context context;

    public WidgetActionTask(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Object response, int id) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int widgetId : manager.getAppWidgetIds(new ComponentName(context, VerseAppWidget.class))) {
            new WidgetUpdateTask(context, manager, widgetId).onResponse(response, id);
        }
    }
}
