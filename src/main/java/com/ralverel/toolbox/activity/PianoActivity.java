/*
 * Hosts a full-screen landscape piano whose keyboard is scrolled by a seek bar and by two arrow
 * buttons, and plays a fixed tune on request. initActivity hides the system bars, registers this
 * activity as every listener the piano view and controls need, and builds the tune. The arrow
 * buttons only change the seek bar's progress, and onProgressChanged forwards that progress to the
 * piano, so every scroll goes through the seek bar. The isPlay flag lets the music button start
 * playback, and the end callback clears it.
 */
package com.ralverel.toolbox.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.chengtao.pianoview.view.PianoView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPianoBinding;

import java.util.ArrayList;

/**
 * 钢琴
 */
public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements
        listener.OnPianoListener, listener.OnLoadAudioListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, listener.OnPianoAutoPlayListener {

    /**
     * 拖动条矫正
     */
    private static final float SEEKBAR_OFFSET_SIZE = -20;
    /**
     * 每次需要拖动的距离[0,100]
     */
    private int scrollProgress = 0;
    /**
     * Filled once in initActivity and handed to the piano view on each auto-play request.
     */
    private ArrayList<entity.AutoPlayEntity> litterStarList = null;
    private boolean isPlay = false;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 初始化沉浸式
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        // Caps the piano's sound pool at 10 streams.
        binding.pv.setSoundPollMaxStream(10);
        // The thumb offset is -20 dp converted to pixels, for example -60 px at 480 dpi.
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);
        binding.sb.setOnSeekBarChangeListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);
        // Little Star: C C G G A A G, F F E E D D C (white keys of group 4, C = 0)
        litterStarList = new ArrayList<>();
        // Fourteen notes, each a white key in group 4 with a value of 250 passed to the entity.
        for (int position : new int[]{0, 0, 4, 4, 5, 5, 4, 3, 3, 2, 2, 1, 1, 0}) {
            litterStarList.add(new entity.AutoPlayEntity(entity.Piano.KeyType.WHITE, 4, position, 250));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the piano's audio resources
        binding.pv.releaseAutoPlay();
    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by density relative to the 160 dpi baseline: 480 dpi gives a factor of 3.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic changes as well as drags, which is how the arrow buttons end up
        // scrolling the keyboard.
        binding.pv.scroll(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        // Clearing the flag lets the music button start the tune again.
        isPlay = false;
    }

    @Override
    public void onPianoClick(entity.Piano.KeyType pianoType,
                                    entity.Piano.Voice starAlias,
                                    int stuffLevel,
                                    int groupNumber) {

    }

    @Override
    public void onPianoInitFinish() {

    }

    @Override
    public void onClick(View v) {
        if (scrollProgress == 0) {
            try {
                // Computed lazily on the first click because the view widths are known only after
                // layout. Integer division: 1080 visible and 5400 total gives 20. A zero piano
                // width throws, and the catch leaves the value at 0 so the next click retries.
                scrollProgress = binding.pv.getLayoutWidth() * 100 / binding.pv.getPianoWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (v.getId()) {
            case com.ralverel.toolbox.R.id.iv_left_arrow:
                // noinspection SuspiciousNameCombination
                binding.sb.setProgress(scrollProgress != 0 ? binding.sb.getProgress() - scrollProgress >= 0 ? binding.sb.getProgress() - scrollProgress : 0 : 0);
                break;
            case com.ralverel.toolbox.R.id.iv_right_arrow:
                // noinspection SuspiciousNameCombination
                binding.sb.setProgress(scrollProgress != 0 ? binding.sb.getProgress() + scrollProgress > 100 ? 100 : binding.sb.getProgress() + scrollProgress : 100);
                break;
            case com.ralverel.toolbox.R.id.iv_music:
                if (!isPlay) {
                    PianoView pv = binding.pv;
                    // Start auto play only when it is not already running
                    pv.autoPlay(litterStarList);
                }
                break;
        }
    }
    @Override
    public void loadPianoAudioStart() {
        toast.ToastUtils.info(context, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{})).show();
    }

    @Override
    public void loadPianoAudioFinish() {
        toast.ToastUtils.normal(context, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioProgress(int progress) {
        Log.e(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}) + progress);
    }

    @Override
    public void loadPianoAudioError(java.lang.Exception error) {
        toast.ToastUtils.error(context, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
    }

    @Override
    public void onResume() {
        // Checking first means the orientation is requested only when it differs, so an activity
        // already in landscape is not asked again on every resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }
}
