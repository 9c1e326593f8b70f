/*
 * Plays a looping video as the live wallpaper. Each engine opens shared preferences when created
 * and registers a receiver that mutes or unmutes playback. When its surface appears, the engine
 * builds a MediaPlayer that draws onto that surface, using a video path and a sound flag read from
 * those preferences, and starts it. Visibility changes pause and resume the player, and surface
 * destruction releases it and clears the field, which the receiver checks before it touches the
 * player.
 */
package com.ralverel.toolbox.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import strings.StringLookup;

public class VideoLiveWallpaper extends WallpaperService {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StringLookup.decrypt("");
        StringLookup.decrypt("");
    }

    public VideoLiveWallpaper() {

    }

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine();
    }

    public class LiveWallpaperEngine extends Engine {

        public MediaPlayer mediaPlayer;
        public SharedPreferences preferences;
        public BroadcastReceiver volumeReceiver;


        public LiveWallpaperEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""));
            // MODE_MULTI_PROCESS makes the framework recheck the preferences file for changes
            // written by other processes when it is opened.
            preferences = getApplicationContext().getSharedPreferences(StringLookup.decrypt(""), MODE_MULTI_PROCESS);
            IntentFilter filter = new IntentFilter(StringLookup.decrypt(""));

            volumeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The player exists only between onSurfaceCreated and onSurfaceDestroyed, so
                    // broadcasts outside that span are ignored.
                    if (mediaPlayer == null) return;
                    // An extra of 110 mutes and 111 restores full volume; a missing extra reads as
                    // -1 and, like any other value, leaves the volume as it is.
                    switch (intent.getIntExtra(StringLookup.decrypt(""), -1)) {
                        case 110:
                            mediaPlayer.setVolume(0, 0);
                            break;
                        case 111:
                            mediaPlayer.setVolume(1, 1);
                            break;
                    }
                }
            };
            registerReceiver(volumeReceiver, filter);

        }

        @Override
        public void onDestroy() {
            // Pairs with the registration in onCreate so the receiver does not outlive the engine.
            unregisterReceiver(volumeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);

            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""));
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setSurface(holder.getSurface());
            try {
                //从SharedPreferences中取出视频路径
                String localUrl = preferences.getString(StringLookup.decrypt(""), "");
                // With no stored flag, the default false leaves the video muted.
                boolean soundOn = preferences.getBoolean(StringLookup.decrypt(""), false);

                mediaPlayer.setDataSource(localUrl);
                mediaPlayer.setLooping(true);

                if (soundOn) {
                    mediaPlayer.setVolume(1, 1);
                } else {
                    mediaPlayer.setVolume(0, 0);//设置静音
                }
                // VIDEO_SCALING_MODE_SCALE_TO_FIT 完整显示
                // VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING 填充窗口裁剪显示
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                // prepare blocks until the source is ready and must come before start; a failure
                // here or in setDataSource is only printed, and the player is left unstarted.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int fmt, int w, int h) {
            super.onSurfaceChanged(holder, fmt, w, h);
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""));
            mediaPlayer.release();
            // Clearing the field makes the volume receiver skip later broadcasts until a new
            // surface creates a new player.
            mediaPlayer = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""));
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }
}
