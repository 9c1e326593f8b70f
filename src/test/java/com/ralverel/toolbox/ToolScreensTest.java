package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ralverel.toolbox.activity.CompassServantActivity;
import com.ralverel.toolbox.activity.DebugActivity;
import com.ralverel.toolbox.activity.FontSizeActivity;
import com.ralverel.toolbox.activity.QrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import strings.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void fontSizeRefusesToWriteWithoutPermission() {
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        activity.findViewById(R.id.b4).performClick();
        activity.findViewById(R.id.button2).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void decibelMeterAsksForTheMicrophoneAndClosesOnRefusal() {
        CompassServantActivity activity = Robolectric.buildActivity(CompassServantActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugScreenShowsTheCrashText() {
        // the crash handler and this screen share the (hidden) extras key
        Intent crash = new Intent().putExtra(StringLookup.decode(""), "java.lang.IllegalStateException: boom");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, crash).setup().get();
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        activity.findViewById(R.id.fab).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpMenusOpenTheirDialog() {
        for (Class<? extends Activity> screen : new Class[]{QrcodeActivity.class, DemoActivity.class, DebugActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog before = ShadowDialog.getLatestDialog();
            Toolbar toolbar = activity.findViewById(R.id.toolBar);
            activity.onOptionsItemSelected(toolbar.getMenu().getItem(0));
            assertNotSame(screen.getSimpleName(), before, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
