/*
 * Runs YszdActivity under Robolectric against a local HTTP server whose address it passes through
 * the media-list.url system property. One test checks that the listed sites appear and that one
 * opens in the browser screen; the other checks that a failed request closes the loading dialog
 * and shows a toast. The response is handled off the main thread, so each test sleeps 10 ms and
 * idles the main looper, for up to 500 rounds, until the result shows.
 */
package com.galravan.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.ui.activity.YszdActivity;
import com.ralverel.toolbox.R;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import medialist.MediaListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class YszdActivityTest {

    @Test
    public void listsTheSitesFromTheServerAndOpensOne() throws Exception {
        // Two entries, each a name and a URL separated by tabs; the asserts below expect the
        // second entry's name and URL back.
        HttpServer server = MediaListServer.start(0, List.of("Films\thttps://films.test/\t", "Series\thttps://series.test/\t"));
        // The port comes from the running server, so the test does not rely on a fixed port.
        System.setProperty("media-list.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        try {
            YszdActivity activity = Robolectric.buildActivity(YszdActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.rv.getAdapter() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView rv = activity.rv;
            assertEquals(2, rv.getAdapter().getItemCount());
            // Measuring and laying out the list makes it create its row views, and getChildAt(1)
            // needs the second row to exist.
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
            assertEquals("Series", ((TextView) rv.getChildAt(1).findViewById(R.id.name)).getText().toString());
            rv.getChildAt(1).findViewById(R.id.cardview1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.ralverel.toolbox.activity.BrowserActivity", intent.getComponent().getClassName());
            assertEquals("https://series.test/", intent.getStringExtra("网址"));
        } finally {
            // Clearing the property and stopping the server in finally keeps them from reaching
            // later tests when an assertion fails.
            System.clearProperty("media-list.url");
            server.stop(0);
        }
    }

    @Test
    public void aFailedRequestClosesTheLoadingAndSaysSo() throws Exception {
        // Port 1 on the local host, where the test expects the connection to fail.
        System.setProperty("media-list.url", "http://127.0.0.1:1/api/");
        try {
            Robolectric.buildActivity(YszdActivity.class).setup();
            for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DialogUtils.loadingDialog.isShowing());
            assertEquals("Request failed", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        } finally {
            System.clearProperty("media-list.url");
        }
    }
}
