/*
 * Tests the picture editing screens by feeding each one a generated bitmap through its pick flow
 * and checking exact pixels, shown text, saved files or error dialogs. pick writes the bitmap as a
 * PNG into the cache, clicks the pick button, and answers the started-for-result intent with the
 * file's URI. waitFor covers work that finishes off the main thread by alternating real sleeps
 * with looper idles. NATIVE graphics mode makes bitmap operations do real pixel work, which the
 * exact pixel assertions need. Worked numbers below are in 0 to 255 channel units.
 */
package com.ralverel.toolbox.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import util.DialogUtils;

/** The picture editing screens, each fed with an image of its own as the pick result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditToolsTest {

    private static Bitmap image(int width, int height, int[] pixels) {
        // Pixels are ARGB ints in row order, so pixel (x, y) is at index y * width + x.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int[] filled(int size, int color) {
        int[] pixels = new int[size];
        java.util.Arrays.fill(pixels, color);
        return pixels;
    }

    private static Bitmap solid(int width, int height, int color) {
        return image(width, height, filled(width * height, color));
    }

    /** Clicks the pick button and hands the image back as the picker's answer. */
    private static void pick(Activity activity, int button, Bitmap bitmap) throws Exception {
        // PNG is lossless, so the screen decodes exactly the colours written here.
        File file = File.createTempFile("pick", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // If the click did not call startActivityForResult, getNextStartedActivityForResult
        // returns null and this line throws.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; the final assertion turns a timeout into a test
        // failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(Activity activity, int id) {
        // Assumes the screen put a BitmapDrawable into the view.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void claritySharpensWithTheKernel() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureClarityActivity.class).setup().get();
        int[] pixels = filled(25, 0xff646464);
        // Index 12 = 2 * 5 + 2, the centre pixel, set to 150 against a background of 100.
        pixels[12] = 0xff969696; // (2, 2)
        pick(activity, R.id.button1, image(5, 5, pixels));
        Bitmap out = shown(activity, R.id.img);
        assertEquals(0xffffffff, out.getPixel(2, 2)); // 5*150 - 4*100 clamps to 255
        assertEquals(0xff323232, out.getPixel(1, 2)); // 5*100 - 150 - 3*100 = 50
        assertEquals(0xff646464, out.getPixel(0, 0)); // border kept
    }

    @Test
    public void colorShowsTheTappedPixelAndCopiesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        int[] pixels = new int[100 * 100];
        for (int i = 0; i < pixels.length; i++) {
            // Columns 0 to 49 are red and columns 50 to 99 are green.
            pixels[i] = i % 100 < 50 ? 0xffff0000 : 0xff00ff00;
        }
        pick(activity, R.id.button1, image(100, 100, pixels));
        View img = activity.findViewById(R.id.img);
        long now = SystemClock.uptimeMillis();
        // The touch is 20 px right of the view's centre, so it lands in the green right half
        // whatever the view's size, provided the picture is centred in the view.
        img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, img.getWidth() / 2f + 20, img.getHeight() / 2f, 0));
        // The colour is shown as uppercase hex without alpha, and as decimal RGB.
        assertEquals("#00FF00", text(activity, R.id.textView));
        assertEquals("0, 255, 0", text(activity, R.id.textView2));
        // button2 copies the hex text to the clipboard.
        activity.findViewById(R.id.button2).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#00FF00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void compressGivesASmallerJpegAtALowerQuality() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        int[] pixels = new int[64 * 64];
        // The fixed seed gives the same noise on every run; random pixels compress poorly, so the
        // quality setting visibly changes the JPEG size.
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        pick(activity, R.id.button1, image(64, 64, pixels));
        DiscreteSeekBar quality = activity.findViewById(R.id.seekbar1);
        quality.setProgress(95);
        // textView shows the size as "<n> B"; the suffix is stripped so the number can be parsed.
        int high = Integer.parseInt(text(activity, R.id.textView).replace(" B", ""));
        quality.setProgress(10);
        int low = Integer.parseInt(text(activity, R.id.textView).replace(" B", ""));
        // The message shows both sizes if the assertion fails.
        assertTrue(low + " < " + high, low < high);
    }

    @Test
    public void hideKeepsTheHiddenPictureInTheLowBits() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        pick(activity, R.id.button1, solid(8, 8, 0xffa0b0c0));
        pick(activity, R.id.button2, solid(4, 4, 0xff306090));
        activity.findViewById(R.id.button3).performClick();
        // The toast marks the end of the hiding work.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Each channel keeps the cover's high nibble and takes the secret's high nibble as its low
        // one: a0 + 3 = a3, b0 + 6 = b6, c0 + 9 = c9.
        int written = shown(activity, R.id.img).getPixel(5, 5);
        assertEquals(0xffa3b6c9, written);
        // Masking out the low nibbles and shifting them left by 4 recovers 0x306090, the secret's
        // colour, whose low nibbles were zero.
        assertEquals(0x306090, (written & 0x0f0f0f) << 4);
    }

    @Test
    public void nineSavesNineSquaresOfAThird() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        // Each expected piece is 30 by 30, a third of the 90-pixel width, so the 120-pixel height
        // does not set the size.
        pick(activity, R.id.button1, solid(90, 120, 0xff3366cc));
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        for (int i = 1; i <= 9; i++) { // prefix, date pattern and extension are hidden (""): the names are _1 .. _9
            // The pieces are read back by name from the root of external storage.
            Bitmap piece = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "_" + i).getPath());
            assertEquals(30, piece.getWidth());
            assertEquals(30, piece.getHeight());
        }
    }

    @Test
    public void pixelFillsEachBlockWithItsMean() throws Exception {
        Activity activity = Robolectric.buildActivity(PicturePixelActivity.class).setup().get();
        int[] pixels = new int[32 * 32];
        for (int i = 0; i < pixels.length; i++) {
            // Red is x * 8 and green is y * 8, for x and y from 0 to 31.
            pixels[i] = 0xff000000 | (i % 32 * 8) << 16 | (i / 32 * 8) << 8;
        }
        pick(activity, R.id.button1, image(32, 32, pixels)); // block size 16 by default
        Bitmap out = shown(activity, R.id.img);
        // The block at x and y 0..15 averages 0, 8, …, 120 = 60 = 0x3c in both red and green.
        assertEquals(0xff3c3c00, out.getPixel(0, 0));
        assertEquals(0xff3c3c00, out.getPixel(15, 15));
        // The block at x 16..31 averages 128, …, 248 = 188 = 0xbc in red.
        assertEquals(0xffbc3c00, out.getPixel(16, 0));
        assertEquals(0xffbcbc00, out.getPixel(31, 31));
    }

    @Test
    public void waterDrawsTheTextAndWantsSome() throws Exception {
        Activity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        pick(activity, R.id.button1, solid(200, 100, 0xff000000));
        activity.findViewById(R.id.button2).performClick();
        // With empty watermark text, the click only raises the field error.
        assertTrue(((TextInputLayout) activity.findViewById(R.id.textInputLayout)).isErrorEnabled());
        ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText("WM");
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        Bitmap marked = shown(activity, R.id.img);
        // Counts pure white pixels on the black picture; any white pixel means text was drawn.
        int white = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                white += marked.getPixel(x, y) == 0xffffffff ? 1 : 0;
            }
        }
        assertTrue(white > 0);
    }

    @Test
    public void serverScreensReportTheFailedRequest() throws Exception {
        // Both screens send the picture to a server; because the request fails, each must show an
        // error dialog.
        for (Class<? extends Activity> type : java.util.Arrays.asList(PictureColoringActivity.class, PictureColourActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            pick(activity, R.id.button1, solid(8, 8, 0xff808080));
            activity.findViewById(R.id.button2).performClick();
            // Waits until the newest dialog is something other than the loading dialog, that is,
            // the error dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != DialogUtils.loadingDialog);
            Dialog error = ShadowDialog.getLatestDialog();
            assertTrue(error.isShowing());
            // This also requires the loading dialog to exist, since a null dialog throws here.
            assertNotEquals(true, DialogUtils.loadingDialog.isShowing());
        }
    }
}
