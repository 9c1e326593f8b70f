/*
 * Robolectric tests of the video wallpaper screen and of its live wallpaper engine. The activity
 * tests answer the file picker through the shadow's result. They expect the picked path to be
 * shown and the card to appear, and expect apply to start the system live-wallpaper preview that
 * names VideoLiveWallpaper. Without a video, apply should only show a toast. startEngine registers
 * fake media info for the engine's source so that ShadowMediaPlayer can play it, then drives the
 * engine's callbacks in the order a wallpaper service calls them. The last test reads the two
 * latest broadcasts sent by the sound toggles and checks that an unrelated file in the files
 * folder survives.
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.videowallpaper.VideoLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import strings.StringLookup;
import util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {

    /**
     * ShadowMediaPlayer only prepares data sources that were registered with addMediaInfo, so the
     * info must be added before the service and engine are created. The engine then gets onCreate
     * and then onSurfaceCreated with its own surface holder, matching the order a wallpaper
     * service uses.
     */
    private static VideoLiveWallpaper.VideoEngine startEngine() {
        // a video at the engine's source, the file the activity copies its pick to (its name is hidden: "" after the files folder)
        String video = FileUtils.getBasePath() + StringLookup.get("");
        // MediaInfo(1000, 0) gives a 1000 ms clip with no preparation delay, so the player can
        // start as soon as the engine asks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        // The cast holds only while onCreateEngine returns a VideoEngine; the tests read its
        // mediaPlayer field directly.
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void pickedVideoIsShownAndApplyOpensThePreviewOfTheAppsService() throws Exception {
        VideoWallpaperActivity activity = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        File video = new File(activity.getCacheDir(), "clip.mp4");
        // The test only needs a file that exists at a known path, because it checks the path that
        // is displayed and not any playback.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        activity.findViewById(R.id.button1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The pick button must have used startActivityForResult; otherwise this returns null and
        // reading .intent throws.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // receiveResult delivers the result to onActivityResult with the request code recorded for
        // the picker intent.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getPath(), ((TextView) activity.findViewById(R.id.lj)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());

        activity.findViewById(R.id.button2).performClick();
        Intent preview = shadow.getNextStartedActivity();
        // The preview intent must carry this action and the component extra, so the system opens
        // this app's wallpaper rather than the generic chooser.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void applyWithoutAVideoShowsAnErrorToast() {
        VideoWallpaperActivity activity = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // A null next activity means apply started nothing when no video was picked.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void engineLoopsTheVideoMuted() {
        VideoLiveWallpaper.VideoEngine engine = startEngine();
        assertTrue(engine.mediaPlayer.isPlaying());
        assertTrue(engine.mediaPlayer.isLooping());
        // A zero delta requires the left volume to be exactly 0, that is, muted.
        assertEquals(0f, shadowOf(engine.mediaPlayer).getLeftVolume(), 0f);
        // Hiding the wallpaper is expected to pause playback.
        engine.onVisibilityChanged(false);
        assertTrue(!engine.mediaPlayer.isPlaying());
    }

    @Test
    public void soundToggleTellsTheWallpaperAndKeepsTheAppsFiles() throws Exception {
        VideoWallpaperActivity activity = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        // The file is written before the toggles are clicked, so the final exists() check proves
        // that the toggles do not clear the files folder.
        File kept = new File(activity.getFilesDir(), "kept.txt");
        Files.write(kept.toPath(), new byte[]{1});
        // b2 is clicked before b1, so the second-to-last broadcast comes from b2 and the last from
        // b1.
        activity.findViewById(R.id.b2).performClick();
        activity.findViewById(R.id.b1).performClick();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The default of true makes a broadcast without the extra fail this check; the next line
        // uses false for the same reason.
        assertFalse(sent.get(sent.size() - 2).getBooleanExtra(VideoLiveWallpaper.CONTROL_EXTRA, true));
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra(VideoLiveWallpaper.CONTROL_EXTRA, false));
        assertTrue(kept.exists());
    }
}
