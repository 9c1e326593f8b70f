/*
 * Robolectric tests that drive the launcher, the main tab screen, the permission dialog, the tools
 * page, the device-information tool and the banner through real view clicks, then check what each
 * one starts, shows or remembers. Each test builds its activities with
 * Robolectric.buildActivity(...).setup(), which runs them up to the resumed state. The started
 * helper reads launched intents. Where work may be posted to the paused main looper, the test
 * idles that looper before asserting. Two tests build a second instance of an activity to check
 * state that outlives the first instance within the same test.
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.fragment.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Returns and removes the next intent the activity passed to startActivity, or null when it
     * started none; each call consumes one intent, so successive calls see successive starts.
     */
    private static Intent started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherGoesOnAndRemembersDontShowAgain() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A fresh launcher must wait for the user: setup alone starts no activity.
        assertNull(started(first));
        first.findViewById(R.id.button1).performClick();
        assertEquals(MainActivity.class.getName(), started(first).getComponent().getClassName());
        // "continue" is not remembered: the notice shows again
        assertNull(started(Robolectric.buildActivity(FirstActivity.class).setup().get()));

        first.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity.class.getName(), started(first).getComponent().getClassName());
        // "don't show again" is: the next start goes straight on
        FirstActivity next = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(next).getComponent().getClassName());
    }

    @Test
    public void tabBarSwitchesPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager holds four pages; the clicks below expect about, fun, tools and home to select
        // indices 3, 2, 1 and 0.
        assertEquals(4, main.binding.viewpager.getAdapter().getCount());
        main.findViewById(R.id.about).performClick();
        // The main looper is idled after each click, so any work the click posted has run before
        // the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.binding.viewpager.getCurrentItem());
        main.findViewById(R.id.fun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.viewpager.getCurrentItem());
        main.findViewById(R.id.tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        main.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void permissionDialogSaysWhatItAsksAndExitClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission dialog is opened during setup, so it is already the latest dialog without
        // any click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.permission_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(main.getString(R.string.permission_exit), ((TextView) dialog.findViewById(R.id.button1)).getText().toString());
        assertEquals(main.getString(R.string.permission_grant), ((TextView) dialog.findViewById(R.id.button2)).getText().toString());
        // This only checks that the animation view received some drawable, not which one.
        assertNotNull(((ImageView) dialog.findViewById(R.id.lottie)).getDrawable());
        dialog.findViewById(R.id.button1).performClick();
        // The exit button must finish the activity, not just dismiss the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolGroupCollapsesAndStaysCollapsed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the pager is taken as the tools page, so the pager must have created that
        // page during setup.
        View tools = main.binding.viewpager.getChildAt(1);
        View group = tools.findViewById(R.id.chipGroup1);
        assertEquals(View.VISIBLE, group.getVisibility());
        tools.findViewById(R.id.item1).performClick();
        assertEquals(View.GONE, group.getVisibility());
        // Collapsing hides the chip group and shows image1 in its place.
        assertEquals(View.VISIBLE, tools.findViewById(R.id.image1).getVisibility());

        // A new MainActivity must read the collapsed state back, so that state has to be stored
        // outside the first instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        View restored = again.binding.viewpager.getChildAt(1);
        assertEquals(View.GONE, restored.findViewById(R.id.chipGroup1).getVisibility());
    }

    @Test
    public void deviceInformationToolShowsTheBuild() {
        SearchToolActivity activity = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        // the tool names are hidden (""), so the empty name is the device-information tool's too
        // (the main looper is not run after it: the Wi-Fi tool's dialog asks Lottie for a hidden asset, and that fails there)
        FileUtil.openTool(activity, HomeTwoFragment.title1[0]);
        // shown stays null if no dialog carries the fingerprint; the final assertion then fails
        // with a NullPointerException instead of an assertion message.
        String shown = null;
        // Every shown dialog is searched rather than only the latest, because the latest one need
        // not be the device-information dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().contains(Build.FINGERPRINT)) shown = message.getText().toString();
        }
        // The message must list build fields separated by blank lines and must end with
        // Build.USER.
        assertTrue(shown.contains(Build.BOARD + "\n\n") && shown.contains(Build.MODEL + "\n\n") && shown.endsWith(Build.USER));
    }

    @Test
    public void bannerTurnsWhileItsPageShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.zhpan.bannerview.BannerViewPager<models.BannerItem> banner = main.binding.viewpager.getChildAt(0).findViewById(R.id.banner);
        // Two items give the banner somewhere to turn to, so a turn moves it from item 0 to item
        // 1.
        banner.setDatas(java.util.List.of(new models.BannerItem(), new models.BannerItem()));
        // The banner's first child is taken to be its inner ViewPager2.
        androidx.viewpager2.widget.ViewPager2 pages = (androidx.viewpager2.widget.ViewPager2) banner.getChildAt(0);
        // Advances the main looper's clock by three seconds and runs each task that falls due, so
        // the banner's timed turn fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, pages.getCurrentItem());
    }
}
