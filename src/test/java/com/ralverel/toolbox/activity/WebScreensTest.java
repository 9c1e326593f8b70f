/*
 * Robolectric tests of the screens that host a WebView. The browser test expects the URL from the
 * extra to be loaded, a title received by the chrome client to become the toolbar title, and back
 * to finish the activity. WebActivity should show its title and URL extras. The update screen
 * should show one toast after its request, copy the reply text when the reply layout is clicked,
 * and finish on back. webViewIn finds the WebView by its position in the layout.
 */
package com.ralverel.toolbox.activity;

import static com.ralverel.toolbox.activity.LookupScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * A local asset URL, so that loading it needs no network.
     */
    private static final String PAGE = "file:///android_asset/page.html";

    /**
     * The lookup depends on the layout order: the root's second child must be a ViewGroup whose
     * first child is the WebView, or the casts throw ClassCastException.
     */
    static WebView webViewIn(ViewGroup root) {
        return (WebView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void browserShowsThePageAndItsTitle() {
        // the extra's key is hidden, so it is "" here too
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", PAGE);
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = webViewIn(a.binding.root);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView does not load real pages, so the test calls the chrome client's
        // onReceivedTitle itself to reach the activity's title handling.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Local page");
        assertEquals("Local page", a.binding.toolBar.getTitle().toString());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webActivityShowsUrlAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", PAGE).putExtra("title", "Trend");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Trend", a.binding.toolBar.getTitle().toString());
        assertEquals(PAGE, shadowOf(webViewIn(a.binding.root)).getLastLoadedUrl());
    }

    @Test
    public void gzhUpdateReportsFailureAndCopiesTheKeyword() {
        GzhUpdateActivity a = Robolectric.buildActivity(GzhUpdateActivity.class).setup().get();
        // After idling, exactly one toast is expected, shown when the startup request ends.
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        a.binding.reply.setText("update");
        // The click goes to the layout around the reply, which is expected to copy the reply text
        // to the clipboard.
        a.binding.replyLayout.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("update", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
