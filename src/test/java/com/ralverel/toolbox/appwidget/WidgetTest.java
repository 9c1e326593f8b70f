/*
 * A test of the verse widget from end to end against a local server. The JDK HttpServer, bound to
 * a free loopback port, answers every path with a fixed UTF-8 verse. The test sends the same
 * request chain that onUpdate uses, with WidgetUpdateTask as the callback, then polls
 * Robolectric's widget view until the text arrives. The server is stopped in finally so that its
 * port is released even when the test fails.
 */
package com.ralverel.toolbox.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ralverel.toolbox.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import request.HttpGetRequest;
import request.HttpRequestCall;
import widget.WidgetUpdateTask;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow creates widgets and inflates their views, so the test can read what an update put
     * into the widget.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Test
    public void verseWidgetShowsTheFetchedText() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "春眠不觉晓".getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count: the five characters take 3
            // bytes each in UTF-8, so 15 bytes are declared; declaring 5 would cut the body short.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            int id = widgets.createWidget(VerseAppWidget.class, R.layout.widget_layout);
            // The port can only be read after the server is bound, which is why the URL is built
            // here.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // what VerseAppWidget.onUpdate runs for each widget, with the verse address (hidden) given here
            new HttpRequestCall(new HttpGetRequest(url, null, null, null, 0))
                    .execute(new WidgetUpdateTask(context, AppWidgetManager.getInstance(context), id));
            TextView text = null;
            // Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the main
            // looper so the task's update runs, then fetches the widget view again to see the
            // latest update. If nothing arrives, text may still be null and the assert throws.
            for (int i = 0; i < 500 && (text == null || text.getText().length() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                text = widgets.getViewFor(id).findViewById(R.id.widget_text);
            }
            assertEquals("春眠不觉晓", text.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
