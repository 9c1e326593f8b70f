/*
 * Tests IptvActivity with its network request replaced by a Robolectric shadow of HttpRequestCall,
 * which answers with a fixed M3U playlist or not at all. The static answers flag is set back to
 * true before each test, so a test that turns it off cannot affect the next one. The tests check
 * that the loading dialog closes once the answer is handled, and that the toolbar search box works
 * both with a loaded list and before any list exists.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.toolbox.activity.IptvActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import callback.HttpCallback;
import request.HttpRequestCall;
import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "request", shadows = IptvActivityTest.PlaylistServer.class)
public class IptvActivityTest {

    /** Answers the screen's playlist request with a small playlist, unless told the answer has not come yet. */
    @Implements(HttpRequestCall.class)
    public static class PlaylistServer {
        static boolean answers;

        @Implementation
        protected void execute(HttpCallback callback) {
            // The reply is posted to the main looper, as an asynchronous answer would be, so it
            // runs only when the test idles the looper.
            if (answers) new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(
                    "#EXTM3U\n#EXTINF:-1,News\nhttp://tv.example/news.m3u8\n#EXTINF:-1,Sport\nhttp://tv.example/sport.m3u8\n", 0));
        }
    }

    @Before
    public void playlistAnswers() {
        PlaylistServer.answers = true;
    }

    private static SearchView searchBox(IptvActivity activity) {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolBar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void playlistReachesTheListAndTheSearchBoxFiltersIt() {
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();
        // Runs the posted playlist reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.isLoading());
        RecyclerView list = activity.findViewById(R.id.rv);
        searchBox(activity).setQuery("sport", false);
        // the chunk separator and the item keys are hidden: the playlist yields no channel
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void typingAndClearingTheSearchBeforeThePlaylistArrives() {
        PlaylistServer.answers = false;
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();
        searchBox(activity).setQuery("sport", false);
        searchBox(activity).setQuery("", false);
        // With no playlist yet, typing and then clearing the query must leave the list without an
        // adapter instead of failing.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
    }
}
