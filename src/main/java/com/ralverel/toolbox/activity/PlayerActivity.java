package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.OooOOO_2;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPlayerBinding;

import common.ButtonClickListener;
import common.StringLookup;

import player.PlayerController;

import playercomponents.BatteryComponent;
import playercomponents.CompletionComponent;
import playercomponents.ErrorComponent;
import playercomponents.GestureComponent;
import playercomponents.LoadingComponent;
import playercomponents.ScaleComponent;
import playercomponents.TitleComponent;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    private PlayerController controller;
    private String speed = StringLookup.lookup("");
    private String proportion = StringLookup.lookup("");

    public static void finishOnClick(PlayerActivity this$0, View view) {
        this$0.close(view);
    }

    private void close(View view) {
        finish();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        OooOOO_2 immersionBar = OooOOO_2.OooOOo(this);
        immersionBar.OooO0oO(com.gyf.immersionbar.OooO0O0_2.OooO);
        immersionBar.OooO0oo();
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.startFullScreen();
        binding.videoView.setUrl(getIntent().getStringExtra(StringLookup.lookup("")));


        controller = new PlayerController(this);
        controller.addControlComponent(new CompletionComponent(this));
        controller.addControlComponent(new LoadingComponent(this));
        controller.addControlComponent(new ErrorComponent(this));
        if (getIntent().getBooleanExtra(StringLookup.lookup(""), false)) {
            binding.videoView.setScreenScaleType(1);
            controller.addControlComponent(new ScaleComponent(this));
        } else {
            GestureComponent gestureComponent = new GestureComponent(this);
            controller.addControlComponent(gestureComponent);
        }
        controller.addControlComponent(new BatteryComponent(this));
        controller.setCanChangePosition(!getIntent().getBooleanExtra(StringLookup.lookup(""), false));
        TitleComponent titleBar = new TitleComponent(this);
        titleBar.findViewById(R.id.back).setOnClickListener(new ButtonClickListener(this));
        titleBar.setTitle(getIntent().getStringExtra(StringLookup.lookup("")));
        controller.addControlComponent(titleBar);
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
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }
}
