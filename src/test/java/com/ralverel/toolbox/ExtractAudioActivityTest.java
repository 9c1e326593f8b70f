/*
 * Tests audio extraction at two levels. AudioExtractor is called directly, with tracks registered
 * in Robolectric's ShadowMediaExtractor for a path that needs no real file. ExtractAudioActivity
 * is driven through its buttons, the pick result, the loading dialog and its toasts. The activity
 * tests choose a video by feeding a result back to the pick request, start the extraction and poll
 * the main looper until the background work reports back.
 */
package com.ralverel.toolbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralverel.toolbox.activity.ExtractAudioActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import util.DialogUtils;
import utils.AudioExtractor;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {

    @Test
    public void extractorCopiesOnlyTheAudioTrack() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "clip.mp4");
        byte[] audio = {1, 2, 3, 4, 5, 6, 7, 8};
        DataSource source = DataSource.toDataSource(video.getPath());
        // The video track is added first, so the extractor has to skip index 0 and copy track 1.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[]{9, 9, 9, 9});
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), audio);
        File out = new File(dir, "clip.m4a");
        assertTrue(AudioExtractor.extract(video.getPath(), out.getPath()));
        // The output file is expected to hold exactly the audio samples, in order, with none of
        // the video track's 9s.
        assertArrayEquals(audio, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void pickedVideoPathIsShownInTheCard() {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        activity.findViewById(R.id.button1).performClick();
        // button1 starts an activity for a result, and its intent is reused so that receiveResult
        // reaches the matching request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File video = new File(activity.getCacheDir(), "picked.mp4");
        // The returned data is a file URI, but the card is expected to show the file's plain path
        // rather than the URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
        assertEquals(video.getPath(), ((TextView) activity.findViewById(R.id.lj)).getText().toString());
    }

    @Test
    public void extractWithoutFileShowsErrorToast() {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        // With no path chosen, button2 is expected to show a toast instead of starting an
        // extraction.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void videoWithoutAudioClosesTheLoadingDialogAndSaysSo() throws Exception {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        File video = new File(activity.getCacheDir(), "silent.mp4");
        // Only a video track is registered, so AudioExtractor.extract finds no audio and returns
        // false.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[]{9});
        ((TextView) activity.findViewById(R.id.lj)).setText(video.getPath());
        activity.findViewById(R.id.button2).performClick();
        // Polls up to 500 times, 10 ms apart, idling the main looper until the loading dialog
        // closes.
        for (int i = 0; i < 500 && DialogUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertEquals(activity.getString(R.string.extract_audio_failed), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
