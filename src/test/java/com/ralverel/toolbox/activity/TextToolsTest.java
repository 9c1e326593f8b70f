/*
 * Tests the text tools (Morse, RC4, JSON formatting and radix conversion) through their bound
 * views: the tests type into fields, click buttons, then read the result text, the error state of
 * the input layouts and the visibility of the result card. Most results are ready when the click
 * returns. JSON formatting finishes later, so those tests poll the card's visibility while idling
 * the main looper. The help-menu test loops over four screens and dismisses each dialog, so that
 * the next screen's dialog becomes the latest.
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralverel.toolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import strings.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    @Test
    public void morseEncodesAndDecodes() {
        MorseActivity activity = Robolectric.buildActivity(MorseActivity.class).setup().get();
        // Letters are separated by one space and words by " / "; lowercase letters encode like
        // uppercase ones.
        activity.binding.textInputEditText.setText("SOS hi");
        activity.binding.button2.performClick();
        assertEquals("... --- ... / .... ..", activity.binding.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        activity.binding.textInputEditText.setText("... --- ... / .... ..");
        activity.binding.button1.performClick();
        // Decoding gives uppercase letters, so the case of "hi" is not kept.
        assertEquals("SOS HI", activity.binding.textView.getText().toString());
    }

    @Test
    public void helpMenuShowsADialogOnEachScreen() {
        for (Class<? extends androidx.appcompat.app.AppCompatActivity> screen : java.util.List.of(MorseActivity.class, Rc4Activity.class,
                JsonFormatActivity.class, ConversionActivity.class)) {
            androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolBar);
            // The help item is looked up in the toolbar's own menu, so each screen must have put
            // R.id.help onto it.
            activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.help));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void morseEmptyFieldShowsError() {
        MorseActivity activity = Robolectric.buildActivity(MorseActivity.class).setup().get();
        activity.binding.button1.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        // When the empty-field error is shown, the result card stays hidden.
        assertEquals(View.GONE, activity.binding.card.getVisibility());
    }

    @Test
    public void rc4EncryptsToHexAndBack() {
        Rc4Activity activity = Robolectric.buildActivity(Rc4Activity.class).setup().get();
        activity.binding.textInputEditText.setText("Plaintext");
        activity.binding.textInputEditText1.setText("Key");
        activity.binding.button1.performClick();
        // Nine plaintext bytes give eighteen lowercase hex digits.
        assertEquals("bbf316e8d940af0ad3", activity.binding.textView.getText().toString());
    }

    @Test
    public void rc4EmptyKeyShowsErrorOnKeyField() {
        Rc4Activity activity = Robolectric.buildActivity(Rc4Activity.class).setup().get();
        activity.binding.textInputEditText.setText("Plaintext");
        // button2 with an empty key flags only the key field, not the filled text field.
        activity.binding.button2.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        assertTrue(!activity.binding.textInputLayout.isErrorEnabled());
    }

    @Test
    public void jsonIsReindentedByTheWorker() throws InterruptedException {
        JsonFormatActivity activity = Robolectric.buildActivity(JsonFormatActivity.class).setup().get();
        activity.binding.textInputEditText.setText("{\"a\":[1,2]}");
        activity.binding.button1.performClick();
        // Polls for up to 200 × 10 ms = 2 s and stops once the card is visible.
        for (int i = 0; i < 200 && activity.binding.card.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result is split on the platform line separator; {"a":[1,2]} must become six lines,
        // opening with "{" and closing with "}".
        String[] lines = activity.binding.textView.getText().toString().split(System.lineSeparator());
        assertEquals(6, lines.length);
        assertTrue(lines[0].equals("{") && lines[lines.length - 1].endsWith("}"));
        assertTrue(lines[1].contains("\"a\": ["));
    }

    @Test
    public void jsonInputEndingInABackslashIsStillFormatted() throws InterruptedException {
        // Two inputs that end in a backslash; the output must keep that trailing backslash in both
        // cases.
        for (String input : new String[]{"{\"a\\", "[1]\\"}) {
            JsonFormatActivity activity = Robolectric.buildActivity(JsonFormatActivity.class).setup().get();
            activity.binding.textInputEditText.setText(input);
            activity.binding.button1.performClick();
            for (int i = 0; i < 200 && activity.binding.card.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.binding.textView.getText().toString().endsWith("\\"));
        }
    }

    @Test
    public void conversionFillsTheOtherRadixFieldsFromBinary() {
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class).setup().get();
        // Focus is set before typing, so the screen can tell that this field is the one being
        // edited.
        activity.binding.textInputEditText2.requestFocus();
        activity.binding.textInputEditText2.setText("101010");
        // 101010 = 32 + 8 + 2 = 42 in decimal, 5 * 8 + 2 = 52 in octal, and 2A in hex.
        assertEquals("42", activity.binding.textInputEditText1.getText().toString());
        assertEquals("52", activity.binding.textInputEditText3.getText().toString());
        assertEquals("2A", activity.binding.textInputEditText4.getText().toString());
    }

    @Test
    public void conversionGivesTheErrorValueForInvalidBinary() {
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class).setup().get();
        activity.binding.textInputEditText2.requestFocus();
        activity.binding.textInputEditText2.setText("10x");
        // An invalid digit fills each of the other three fields with the same error value.
        assertEquals(StringLookup.lookup(""), activity.binding.textInputEditText1.getText().toString());
        assertEquals(StringLookup.lookup(""), activity.binding.textInputEditText3.getText().toString());
        assertEquals(StringLookup.lookup(""), activity.binding.textInputEditText4.getText().toString());
    }
}
