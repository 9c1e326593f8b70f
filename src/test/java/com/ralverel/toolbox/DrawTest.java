/*
 * Drives DrawActivity's palette with one synthetic stroke and follows the stroke through undo,
 * redo and clear. The stroke lands in drawingList, the card1 click moves it to removedList, card2
 * moves it back, and card5 empties drawingList.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralverel.toolbox.activity.DrawActivity;
import com.ralverel.toolbox.widget.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Test
    public void strokeIsDrawnUndoneRedoneAndCleared() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        PaletteView palette = activity.findViewById(R.id.paletteView);
        long t = SystemClock.uptimeMillis();
        // A down at (10, 10), a move to (60, 40) and an up there make a single stroke; all three
        // events share the down time t.
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, 40, 0));
        assertEquals(1, palette.drawingList.size());
        // The test only needs a drawing cache to exist after the stroke.
        assertNotNull(palette.getDrawingCache());

        activity.findViewById(R.id.card1).performClick();
        assertEquals(0, palette.drawingList.size());
        assertEquals(1, palette.removedList.size());

        activity.findViewById(R.id.card2).performClick();
        assertEquals(1, palette.drawingList.size());
        assertEquals(0, palette.removedList.size());

        activity.findViewById(R.id.card5).performClick();
        assertEquals(0, palette.drawingList.size());
    }
}
