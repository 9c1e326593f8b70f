/*
 * Plays one video full screen, taking the URL, title and mode flags from the launching intent and
 * playing it through an ExoPlayer-backed VideoView run by a StandardVideoController. initActivity
 * hides the system bars, sets up the view and builds the controller's overlay components. The
 * live-or-on-demand control bar is picked by an intent flag. It then attaches the controller and
 * starts playback. The lifecycle overrides keep the player in step with the activity: pause on
 * onPause, resume on onResume, release on onDestroy.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPlayerBinding;

import common.ButtonClickListener;
import strings.StringLookup;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    private StandardVideoController controller;
    private String speed = StringLookup.lookup("");
    private String proportion = StringLookup.lookup("");

    /**
     * Static forwarder that lets code holding the activity reach the private close, which just
     * finishes the activity.
     */
    public static void finishOnClick(PlayerActivity activity, View view) {
        activity.close(view);
    }

    private void close(View view) {
        finish();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
        // The player factory and URL are set before start() at the end of initActivity, which is
        // the call that begins playback.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.startFullScreen();
        binding.videoView.setUrl(getIntent().getStringExtra(StringLookup.lookup("")));


        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new ErrorView(this));
        // A boolean extra, false when absent, picks the layout: when true the view is fixed to
        // 16:9 and gets LiveControlView, otherwise it gets VodControlView.
        if (getIntent().getBooleanExtra(StringLookup.lookup(""), false)) {
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
            controller.addControlComponent(new LiveControlView(this));
        } else {
            VodControlView vodControlView = new VodControlView(this);
            controller.addControlComponent(vodControlView);
        }
        controller.addControlComponent(new GestureView(this));
        // Position changes are allowed when the boolean extra is false or absent, and blocked when
        // it is true.
        controller.setCanChangePosition(!getIntent().getBooleanExtra(StringLookup.lookup(""), false));
        TitleView titleBar = new TitleView(this);
        // The title bar's back button gets a ButtonClickListener bound to this activity.
        titleBar.findViewById(R.id.back).setOnClickListener(new ButtonClickListener(this));
        titleBar.setTitle(getIntent().getStringExtra(StringLookup.lookup("")));
        controller.addControlComponent(titleBar);
        // Attached only after every component has been added to the controller.
        binding.videoView.setVideoController(controller);


        binding.videoView.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is going away; the view is not used after this.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the activity stops playback while the screen is hidden, and onResume picks
        // it back up.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }
}
