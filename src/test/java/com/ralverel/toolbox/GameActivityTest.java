/*
 * Checks GameActivity, GameSearchActivity and GameBrowserActivity under Robolectric. It confirms
 * that empty keywords are refused, that the browser loads the URL passed in its intent, and that a
 * second search does not replace the shown list until the main thread applies the new one.
 * Searches run without a network: search clicks the button and then plays the WebView's
 * page-finished event and the JavaScript result by hand. awaitGames idles the main looper until
 * the list shows the expected count.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.GameActivity;
import com.ralverel.toolbox.activity.GameBrowserActivity;
import com.ralverel.toolbox.activity.GameSearchActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void emptyKeywordShowsFieldError() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        assertTrue(((TextInputLayout) activity.findViewById(R.id.textInputLayout)).isErrorEnabled());
    }

    @Test
    public void searchWithEmptyKeywordShowsToast() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void browserOpensTheGamePage() {
        // the extra's key is hidden: the game screens and the browser all use ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class)
                .putExtra("", "https://games.example/play/1");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        // The WebView is the first child of the root's first child.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0);
        assertEquals("https://games.example/play/1", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    // A search whose page has loaded; the page's markers are hidden (""), so each character becomes one game.
    private static void search(Activity activity, View button, String page) throws Exception {
        button.performClick();
        // Reads the activity's private webView field by reflection, so both game activities must
        // declare a field under that exact name.
        Field field = activity.getClass().getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(activity);
        // Firing onPageFinished is expected to make the activity evaluate JavaScript, and the next
        // line answers that call.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // evaluateJavascript hands its result back as JSON, so the page text is wrapped in quotes
        // as a JSON string.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + page + "\"");
    }

    private static int shownGames(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Until the first result arrives the list has no adapter, which counts as zero games.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void awaitGames(Activity activity, int games) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds, before the
        // count is asserted.
        for (int i = 0; i < 500 && shownGames(activity) != games; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(games, shownGames(activity));
    }

    // The parse runs off the main thread: the shown list changes only when the main thread shows the new one.
    private static void secondSearchLeavesTheShownList(Activity activity, View button) throws Exception {
        ((EditText) activity.findViewById(R.id.textInputEditText)).setText("chess");
        search(activity, button, "ab");
        awaitGames(activity, 2);
        search(activity, button, "abcde");
        // The 300 ms sleep gives the second parse time to finish but, with the looper not idled,
        // no chance to show its result, so the list must still hold the 2 games from "ab".
        Thread.sleep(300);
        assertEquals(2, shownGames(activity));
        // Once the looper runs, the 5 games from "abcde" replace them.
        awaitGames(activity, 5);
    }

    @Test
    public void gridSecondSearchLeavesTheShownList() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        secondSearchLeavesTheShownList(activity, activity.findViewById(R.id.fab));
    }

    @Test
    public void searchSecondSearchLeavesTheShownList() throws Exception {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        secondSearchLeavesTheShownList(activity, activity.findViewById(com.google.android.material.R.id.text_input_end_icon));
    }
}
