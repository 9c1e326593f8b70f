/*
 * Robolectric tests of the translate screen. The first test expects a click on the button with an
 * empty field to turn on the input layout's error. It then expects a click with text to show the
 * shared loading dialog and waits until that dialog closes. The second test expects the end icon
 * to paste the clipboard text into the field, and the speaker button to speak the text in the
 * result view through TextToSpeech.
 */
package com.ralverel.toolbox.activity;

import static com.ralverel.toolbox.activity.LookupScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    @Test
    public void emptyTextIsRefusedAndTranslationClosesTheLoading() throws InterruptedException {
        // setup() runs create, start and resume, so the layout is inflated and the click listeners
        // are set before any view is clicked.
        TranslateActivity a = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        a.findViewById(R.id.fab).performClick();
        // The field is still empty here, so the test expects the error state on the layout.
        assertTrue(((TextInputLayout) a.findViewById(R.id.textInputLayout)).isErrorEnabled());
        ((EditText) a.findViewById(R.id.textInputEditText)).setText("hello");
        a.findViewById(R.id.fab).performClick();
        // the service is lost: the task answers nothing, but the callback still closes the dialog
        for (int i = 0; i < 200 && DialogUtils.loadingDialog.isShowing(); i++) {
            // Sleeping lets background work go on, and the shared idle helper then runs what was
            // queued for the main thread. 200 rounds of 10 ms cap the wait at about two seconds,
            // after which the assert below fails if the dialog is still up.
            Thread.sleep(10);
            idle();
        }
        assertTrue(!DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void pasteAndSpeak() {
        TranslateActivity a = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the text of the clip matters; the label "t" is not checked.
        cm.setPrimaryClip(ClipData.newPlainText("t", "bonjour"));
        a.findViewById(R.id.text_input_end_icon).performClick();
        assertEquals("bonjour", ((EditText) a.findViewById(R.id.textInputEditText)).getText().toString());
        ((TextView) a.findViewById(R.id.textview)).setText("good day");
        a.findViewById(R.id.volume).performClick();
        // Robolectric records the most recently built TextToSpeech, so this finds the engine the
        // activity created for the speaker button.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("good day", shadowOf(tts).getLastSpokenText());
    }
}
