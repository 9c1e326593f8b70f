package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPlayerBinding;

import codec.StringDecoder;
import videocomponent.CompletionComponent;
import videocomponent.ErrorComponent;
import videocomponent.FullScreenComponent;
import videocomponent.GestureComponent;
import videocomponent.PrepareComponent;
import videocomponent.StatusComponent;
import videocomponent.TitleBar;
import videocontrol.ControlLayer;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoWallpaperPlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    private ControlLayer controller;
    
    private String speed = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String proportion = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.ثيغه();
        immersionBar.ﺙلﺩج();

        //创建VideoView实例
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.startFullScreen();

        binding.videoView.setUrl(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        //创建控制器
        controller = new ControlLayer(this);
        controller.addControlComponent(new GestureComponent(this));//手势参数
        controller.addControlComponent(new ErrorComponent(this));//错误视图
        controller.addControlComponent(new PrepareComponent(this));//播放器准备组件
        if(getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),false)){
            binding.videoView.setScreenScaleType(1);
            controller.addControlComponent(new FullScreenComponent(this));//全屏组件
        }else{
            CompletionComponent completionComponent = new CompletionComponent(this);
            controller.addControlComponent(completionComponent);//播放完成组件
        }
        controller.addControlComponent(new StatusComponent(this));//播放状态组件
        controller.setCanChangePosition(!getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),false));

        TitleBar titleBar = new TitleBar(this);
        titleBar.findViewById(R.id.back_button).setOnClickListener(v -> closePlayer(v));
        titleBar.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        controller.addControlComponent(titleBar);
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
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }
}
