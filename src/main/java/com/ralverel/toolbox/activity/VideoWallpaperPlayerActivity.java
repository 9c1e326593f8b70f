/*
 * Plays one video full screen with the system bars hidden, using an ExoPlayer-backed VideoView
 * driven by a StandardVideoController built from gesture, error, prepare, playback-control,
 * completion and title components. The video URL, the title and a boolean that picks live-style or
 * on-demand controls all come from intent extras. The activity's lifecycle callbacks pause, resume
 * and release the player so that playback follows the activity.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPlayerBinding;

import decoder.BytesDecoder;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoWallpaperPlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    private StandardVideoController controller;
    
    private String speed = BytesDecoder.decode(new byte[]{}, new byte[]{});
    private String proportion = BytesDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The bars are hidden before the player is set up, so the video fills the whole screen.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
        immersionBar.init();

        //创建VideoView实例
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        // The view enters full-screen mode before it is given a URL or a controller.
        binding.videoView.startFullScreen();

        binding.videoView.setUrl(getIntent().getStringExtra(BytesDecoder.decode(new byte[]{}, new byte[]{})));
        //创建控制器
        controller = new StandardVideoController(this);
        controller.addControlComponent(new GestureView(this));//手势参数
        controller.addControlComponent(new ErrorView(this));//错误视图
        controller.addControlComponent(new PrepareView(this));//播放器准备组件
        // When this boolean extra is true, scaling is forced to 16:9 and live-style controls are
        // added; when it is missing or false, on-demand controls with a seek bar are used.
        if(getIntent().getBooleanExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),false)){
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
            controller.addControlComponent(new LiveControlView(this));//全屏组件
        }else{
            VodControlView completionComponent = new VodControlView(this);
            controller.addControlComponent(completionComponent);//播放完成组件
        }
        controller.addControlComponent(new CompleteView(this));//播放状态组件
        // Seeking is allowed only when this boolean extra is missing or false.
        controller.setCanChangePosition(!getIntent().getBooleanExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),false));

        TitleView titleBar = new TitleView(this);
        // The back button inside the title component finishes the activity, rather than leaving
        // full-screen mode.
        titleBar.findViewById(xyz.doikki.videocontroller.R.id.back).setOnClickListener(v -> closePlayer(v));
        titleBar.setTitle(getIntent().getStringExtra(BytesDecoder.decode(new byte[]{}, new byte[]{})));
        controller.addControlComponent(titleBar);
        // The controller is attached before start() so that its components are in place when
        // playback begins.
        binding.videoView.setVideoController(controller);
        binding.videoView.start();
    }



    private void closePlayer(View view){
        finish();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This resumes the paused playback when the activity returns.
        binding.videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player, so the view must not be used after this point.
        binding.videoView.release();
    }
}
