/*
 * Checks the LED text screens. Typed text is drawn in the MarqueeView preview, non-empty text
 * opens LedShowActivity, and empty text is refused with an error or a toast and no new screen.
 * drawnText lays the preview out at 300 by 100, draws it onto a bitmap canvas and reads the first
 * text that Robolectric's ShadowCanvas recorded.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.LedActivity;
import com.ralverel.toolbox.activity.LedShowActivity;
import com.ralverel.toolbox.activity.LedTextActivity;
import com.ralverel.toolbox.widget.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LedTest {

    private static String drawnText(MarqueeView marquee) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        marquee.layout(0, 0, 300, 100);
        marquee.draw(canvas);
        // Index 0 is the first text drawn on this new canvas.
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void typedTextScrollsInThePreviewAndOpensTheSign() {
        LedTextActivity activity = Robolectric.buildActivity(LedTextActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.textInputEditText)).setText("HELLO");
        assertEquals("HELLO", drawnText(activity.findViewById(R.id.mv)));

        activity.findViewById(R.id.button).performClick();
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedShowActivity.class.getName(), sign.getComponent().getClassName());
        // Building LedShowActivity from the captured intent checks that the sign screen starts
        // without throwing; nothing on it is asserted.
        Robolectric.buildActivity(LedShowActivity.class, sign).setup();
    }

    @Test
    public void emptyTextIsRefused() {
        LedTextActivity activity = Robolectric.buildActivity(LedTextActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        assertTrue(((TextInputLayout) activity.findViewById(R.id.textInputLayout)).isErrorEnabled());
        // No started activity means the empty text never reached the sign screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ledDesignerPreviewsTextAndRefusesEmptyText() {
        LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.text_input_edit_text)).setText("LED");
        assertEquals("LED", drawnText(activity.findViewById(R.id.mv)));

        ((EditText) activity.findViewById(R.id.text_input_edit_text)).setText("");
        activity.findViewById(R.id.button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Exactly one toast is expected from the refused click, and Robolectric's toast count
        // starts fresh for each test.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
