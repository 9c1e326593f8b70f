package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;


import androidx.appcompat.widget.Toolbar;

import com.ralverel.toolbox.activity.PhotoViewActivity;
import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureColorMakeActivity;
import com.ralverel.toolbox.activity.PictureGifmakerActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;
import com.ralverel.toolbox.activity.PictureSearchActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;
import com.ralverel.toolbox.activity.PictureTextActivity;
import com.ralverel.toolbox.activity.PictureUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    /** Plays a host without RenderScript (as Robolectric is): Blurry then blurs in Java. */
    @Implements(RenderScript.class)
    public static class NoRenderScript {
        @Implementation
        protected static RenderScript create(Context context) {
            throw new RSRuntimeException("no RenderScript");
        }
    }

    /** A PNG whose left half is black and right half is the given colour. */
    private static File png(String name, int colour) throws Exception {
        return png(name, colour, 40, 40);
    }

    private static File png(String name, int colour, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        for (int y = 0; y < height; y++) for (int x = 0; x < width / 2; x++) bitmap.setPixel(x, y, Color.BLACK);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the screen's pick button and plays the picker: the file comes back as the result. */
    private static void pick(Activity activity, View button, File file) {
        button.performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    @Test
    public void greyShowsThePickedImageInGrey() throws Exception {
        PictureGreyActivity activity = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        com.ralverel.toolbox.databinding.ActivityPictureGreyBinding b = binding(activity);
        pick(activity, b.button1, png("grey.png", Color.RED));
        int pixel = shown(b.img).getPixel(30, 20);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        assertEquals(76, Color.red(pixel));
    }

    @Test
    public void greyAboutMenuOpensTheLinkDialog() {
        PictureGreyActivity activity = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        Toolbar toolBar = activity.findViewById(R.id.toolBar);
        activity.onOptionsItemSelected(toolBar.getMenu().getItem(0));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(shadows = NoRenderScript.class)
    public void blurShowsThePickedImageBlurredAndReblursOnTheSlider() throws Exception {
        PictureBlurActivity activity = Robolectric.buildActivity(PictureBlurActivity.class).setup().get();
        com.ralverel.toolbox.databinding.ActivityPictureBlurBinding b = binding(activity);
        pick(activity, b.button1, png("blur.png", Color.WHITE));
        await(() -> shown(b.img) != null);
        Bitmap first = shown(b.img);
        int edge = Color.red(first.getPixel(20, 20));
        assertTrue(edge > 0 && edge < 255);
        b.seekbar1.setProgress(1);
        shadowOf(b.seekbar1).getOnSeekBarChangeListener().onStopTrackingTouch(b.seekbar1);
        await(() -> shown(b.img) != first);
        assertNotEquals(edge, Color.red(shown(b.img).getPixel(20, 20)));
    }

    @Test
    public void sketchSaveWithoutAPictureOnlyWarns() {
        // the GPU sketch filter needs OpenGL ES 2.0, which this host lacks: a picked picture's preview never comes
        PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void textIsDrawnOnThePickedImageAndSaved() throws Exception {
        PictureTextActivity activity = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        com.ralverel.toolbox.databinding.ActivityPictureTextBinding b = binding(activity);
        pick(activity, b.button1, png("text.png", Color.WHITE, 200, 100));
        Bitmap before = shown(b.img);
        b.textInputEditText.setText("WWWW");
        b.button2.performClick();
        await(() -> shown(b.img) != before);
        File saved = new File(Environment.getExternalStorageDirectory(), "text.png");
        assertTrue(saved.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        boolean changed = false;
        for (int y = 0; y < 100; y++) for (int x = 100; x < 200; x++) changed |= written.getPixel(x, y) != Color.WHITE;
        assertTrue(changed);
    }

    @Test
    public void colourMakerSizesTheBitmapBySliders() throws Exception {
        PictureColorMakeActivity activity = Robolectric.buildActivity(PictureColorMakeActivity.class).setup().get();
        assertEquals(512, shown(activity.binding.img).getWidth());
        activity.binding.seekbar1.setProgress(100);
        activity.binding.seekbar2.setProgress(30);
        assertEquals(100, shown(activity.binding.img).getWidth());
        assertEquals(30, shown(activity.binding.img).getHeight());
        assertEquals(Color.BLACK, shown(activity.binding.img).getPixel(0, 0));
    }

    @Test
    public void grabberWithEmptyTextShowsFieldError() {
        PictureGifmakerActivity activity = Robolectric.buildActivity(PictureGifmakerActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchPageImageLongPressDownloadsIt() throws Exception {
        PictureSearchActivity activity = Robolectric.buildActivity(PictureSearchActivity.class).setup().get();
        File file = png("found.png", Color.WHITE);
        WebView web = (WebView) ((ViewGroup) activity.binding.root.getChildAt(0)).getChildAt(0);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, file.getPath()));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals(file.length(), new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).length());
    }

    @Test
    public void uploadLinkScreenShowsThePickedPath() throws Exception {
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        com.ralverel.toolbox.databinding.ActivityPictureUrlBinding b = binding(activity);
        File file = png("url.png", Color.WHITE);
        pick(activity, b.button1, file);
        assertEquals(View.VISIBLE, b.card.getVisibility());
        assertTrue(b.lj.getText().toString().endsWith("url.png"));
    }

    @Test
    public void viewerShowsALocalImage() throws Exception {
        File file = png("view.png", Color.WHITE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putExtra("", file.getPath());
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        com.ralverel.toolbox.databinding.ActivityPhotoViewBinding b = binding(activity);
        await(() -> shown(b.linear) != null);
        assertEquals(40, shown(b.linear).getWidth());
    }
}
