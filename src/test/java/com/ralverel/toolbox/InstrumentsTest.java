/*
 * Checks four instrument screens under Robolectric through their draw calls, views and lifecycle
 * rather than pixels. It covers the ruler's lines and labels, the protractor's camera dialog and
 * preview switch, the screen test's colour sequence, and the clock's time and date text.
 * ShadowCanvas records draw calls, so the ruler's output is read back as a history of lines and
 * text.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.ui.widget.RulerView;
import com.ralverel.toolbox.activity.ClockActivity;
import com.ralverel.toolbox.activity.ProtractorActivity;
import com.ralverel.toolbox.activity.RulerActivity;
import com.ralverel.toolbox.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import camera.CameraManager;

@RunWith(RobolectricTestRunner.class)
public class InstrumentsTest {

    @Test
    public void rulerDrawsCentimetresFromTheDisplayDensity() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.rulerView);
        ruler.layout(0, 0, 120, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(120, 400, Bitmap.Config.ARGB_8888));
        ruler.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Pixels per centimetre from the vertical density; at 160 dpi, for example, 160 / 2.54
        // gives about 62.99.
        float cm = activity.getResources().getDisplayMetrics().ydpi / 2.54f;
        assertTrue(drawn.getLinePaintHistoryCount() > 20);
        // Index 1 of the drawn texts is expected to be the label "1".
        assertEquals("1", drawn.getDrawnTextEvent(1).text);
        // The line at index 10 is expected to start one centimetre down, within a tolerance of
        // 0.01 pixels.
        assertEquals(cm, drawn.getDrawnLine(10).startY, 0.01f);
    }

    @Test
    public void protractorAsksForTheCameraAndSwitchesThePreview() {
        // Clearing the shared CameraManager instance keeps camera state from an earlier test out
        // of this one.
        CameraManager.instance = null;
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog, and idling the main looper lets the dismissal
        // finish.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.binding.cameraSwicth.setChecked(true);
        assertEquals(View.VISIBLE, activity.binding.surface.getVisibility());
        SurfaceHolder holder = activity.binding.surface.getHolder();
        // Robolectric creates no real surface, so each registered holder callback is told by hand
        // that the surface was created, which is when the preview is expected to start.
        for (SurfaceHolder.Callback callback : shadowOf(activity.binding.surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(CameraManager.instance.camera).isPreviewing());

        activity.binding.cameraSwicth.setChecked(false);
        assertEquals(View.INVISIBLE, activity.binding.surface.getVisibility());
        // Switching the camera off is expected to hide the surface and drop the camera reference.
        assertNull(CameraManager.instance.camera);
    }

    @Test
    public void screenTestShowsTheNextColourOnEachTapThenCloses() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View screen = activity.findViewById(R.id.linear1);
        // Each tap is expected to show the next colour in this list, and a fourth tap finishes the
        // activity.
        for (int colour : new int[]{0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF}) {
            screen.performClick();
            assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
        }
        assertFalse(activity.isFinishing());
        screen.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockShowsTheTimeAndDate() throws InterruptedException {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        ClockActivity activity = controller.get();
        // Waits up to 100 rounds of 20 ms for the date text to be filled in.
        for (int i = 0; i < 100 && activity.binding.textView.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.binding.tickerView.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.binding.textView.getText().toString());
        // Destroying the activity ends its lifecycle before the next test.
        controller.destroy();
    }
}
