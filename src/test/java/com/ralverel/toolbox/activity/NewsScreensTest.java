/*
 * Tests the news screens against a failing or missing network; each test checks that loading ends
 * and that the screen stays usable. It reuses assertLoadingClosed and assertFailureSaid from
 * LookupScreensTest, and it clears the static DialogUtils dialogs before each test so that only
 * dialogs opened by the screen under test are seen. Menus are built by hand with MenuBuilder and
 * passed to the activity's own callbacks, so no toolbar has to be shown.
 */
package com.ralverel.toolbox.activity;

import static com.ralverel.toolbox.activity.LookupScreensTest.assertFailureSaid;
import static com.ralverel.toolbox.activity.LookupScreensTest.assertLoadingClosed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import org.robolectric.RuntimeEnvironment;

import com.ralverel.toolbox.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void noDialogYet() {
        DialogUtils.loadingDialog = DialogUtils.progressDialog = DialogUtils.dialog = null;
    }

    @Test
    public void hotSearchWithoutNetworkEndsTheRefresh() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity service report that there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        // Three seconds of looper time let any delayed refresh work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // RefreshState.None means the refresh layout returned to rest instead of staying in a
        // refreshing state, and the screen must not close itself.
        assertEquals(RefreshState.None, a.binding.srl.getState());
        assertFalse(a.isFinishing());
    }

    @Test
    public void newsLoadFailsAndToggleSwitchesViews() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertLoadingClosed();
        // b2 and b1 switch between linear2 and linear1; showing one hides the other.
        a.binding.b2.performClick();
        assertEquals(View.GONE, a.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, a.binding.linear2.getVisibility());
        a.binding.b1.performClick();
        assertEquals(View.VISIBLE, a.binding.linear1.getVisibility());
    }

    @Test
    public void dayNewsLoadFailsAndSaveWithoutImageCloses() {
        DayNewsActivity a = Robolectric.buildActivity(DayNewsActivity.class).setup().get();
        assertLoadingClosed();
        assertFailureSaid(a);
        Menu menu = new MenuBuilder(a);
        a.getMenuInflater().inflate(R.menu.my_news_menu, menu);
        // Item 1 of my_news_menu is the save entry; with no image loaded, it must still leave the
        // loading dialog closed.
        a.onOptionsItemSelected(menu.getItem(1));
        assertLoadingClosed();
    }

    @Test
    public void randomArticleLoadFailsAndMenuAsksAgain() {
        RandomArticleActivity a = Robolectric.buildActivity(RandomArticleActivity.class).setup().get();
        assertLoadingClosed();
        Menu menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        // onCreateOptionsMenu must add exactly one item.
        assertEquals(1, menu.size());
        // Clearing the field makes the next assertLoadingClosed see the dialog opened by the menu
        // request, not the one opened during setup.
        DialogUtils.loadingDialog = null;
        a.onOptionsItemSelected(menu.getItem(0));
        assertLoadingClosed();
    }
}
