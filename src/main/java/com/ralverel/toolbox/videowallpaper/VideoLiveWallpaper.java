/*
 * Each engine owns at most one MediaPlayer: onCreate reads the starting mute state and registers
 * the control receiver, onSurfaceCreated builds and starts the looping player, visibility changes
 * pause or resume it, and teardown releases the player and unregisters the receiver. The muted
 * flag is shared by the receiver and the player setup, so a mute change that arrives before the
 * surface exists is kept and applied when playback starts.
 */
package com.ralverel.toolbox.videowallpaper;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

import strings.StringLookup;
import util.FileUtils;

/**
 * The live wallpaper that VideoWallpaperActivity applies: it plays the video the activity copied into
 * the app's folder, looped on the wallpaper surface, muted while the activity's marker file exists;
 * the activity's mute/sound toggle reaches it as a CONTROL_ACTION broadcast.
 */
public class VideoLiveWallpaper extends WallpaperService {
    /**
     * A broadcast without the boolean extra reads as false and turns the sound on.
     */
    public static final String CONTROL_ACTION = "com.ralverel.toolbox.videowallpaper.CONTROL";
    public static final String CONTROL_EXTRA = "muted";

    /** Opens the system live-wallpaper preview for this service. */
    public static void applyAsWallpaper(Context context) {
        // Asks the system to show its live-wallpaper preview for this service's component; the
        // user confirms the change there.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoLiveWallpaper.class));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        /**
         * Null before the surface exists, after it is destroyed and when loading the video failed;
         * each use checks for null.
         */
        public MediaPlayer mediaPlayer;
        // Same names as VideoWallpaperActivity uses for the copied video and the mute marker
        private final String videoPath = FileUtils.getBasePath() + StringLookup.get("");
        private final String markerPath = FileUtils.getBasePath() + StringLookup.get("");
        /**
         * Last requested mute state, stored even without a player so onSurfaceCreated can apply
         * it.
         */
        private boolean muted;

        private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setMuted(intent.getBooleanExtra(CONTROL_EXTRA, false));
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            muted = new File(markerPath).exists();
            IntentFilter filter = new IntentFilter(CONTROL_ACTION);
            // From API 33 the receiver can be registered with an export flag;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(controlReceiver, filter);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // The video renders straight onto the wallpaper's surface.
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setLooping(true);
                // Volume is set before start, so a muted wallpaper never plays sound.
                setMuted(muted);
                // Fills the surface, cropping the edges where the video's aspect ratio differs
                // from the screen's.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // prepare blocks until the file is ready; a missing or unreadable file lands in
                // the catch, which drops the player so later callbacks skip it.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        private void setMuted(boolean mute) {
            muted = mute;
            // Without a player only the flag is stored.
            if (mediaPlayer != null) {
                float volume = mute ? 0f : 1f;
                mediaPlayer.setVolume(volume, volume);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer == null) {
                return;
            }
            // Pauses while the wallpaper is hidden and resumes from the same position when it is
            // shown.
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                // Frees the decoder; a new player is built if the surface is created again.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onDestroy() {
            // Undoes the registration made in onCreate before the engine goes away.
            unregisterReceiver(controlReceiver);
            super.onDestroy();
        }
    }
}
