package com.ralverel.toolbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.chengtao.pianoview.view.PianoView;
import com.ralverel.toolbox.activity.PianoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PianoTest {

    private static void idleUntilToasts(int count) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keysPlayArrowsScrollAndMusicAutoPlays() throws InterruptedException {
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        PianoView piano = activity.findViewById(R.id.pv);
        idleUntilToasts(2); // notes loaded: start and finish toasts

        float whiteKey = piano.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        piano.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, whiteKey * 2.5f, piano.getHeight() - 5, 0));
        SoundPool pool = ReflectionHelpers.getField(piano, "soundPool");
        String c1 = new File(activity.getCacheDir(), "piano/3.wav").getPath();
        assertTrue(shadowOf(pool).wasPathPlayed(c1));

        activity.findViewById(R.id.iv_right_arrow).performClick();
        assertTrue(piano.getScrollX() > 0);

        activity.findViewById(R.id.iv_music).performClick();
        idleUntilToasts(4); // auto-play start and end
        assertTrue(ShadowToast.shownToastCount() >= 4);
        assertTrue(shadowOf(pool).wasPathPlayed(new File(activity.getCacheDir(), "piano/46.wav").getPath())); // the tune's G
    }
}
