package com.ralverel.toolbox.activity;

import clock.ClockUpdater;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.toolbox.databinding.ActivityClockBinding;

import java.util.Timer;
import java.util.TimerTask;

public class ClockActivity extends AppCompatActivity {

	public ActivityClockBinding binding;
	
	private final Timer _timer = new Timer();
	
	private boolean inverted = false;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityClockBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		com.gyf.immersionbar.OooOOO_2 immersionBar = com.gyf.immersionbar.OooOOO_2.OooOOo(this);
		immersionBar.OooO0oO(com.gyf.immersionbar.OooO0O0_2.OooO);
		immersionBar.OooOOo.OooOO0o = true;
		immersionBar.OooO0oo();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
		binding.tickerView.setCharacterLists(ticker.TickerCharacters.numberList());
		
		TimerTask tm = new TimerTask() { @SuppressLint("SimpleDateFormat") @Override public void run() { runOnUiThread(new ClockUpdater(this)); } }; _timer.scheduleAtFixedRate(tm, (int)(0), (int)(1000));
		
		binding.root.setOnClickListener(this::onRootClicked);
	}
	
	
	private void onRootClicked(View _view) {
		if(inverted){
			inverted = false;
			ObjectAnimator okjhg = ObjectAnimator.ofInt(binding.root, common.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			okjhg.setDuration(800);
			okjhg.setEvaluator(new ArgbEvaluator());
			okjhg.setRepeatMode(ObjectAnimator.RESTART);
			okjhg.start();
			ObjectAnimator cvbn = ObjectAnimator.ofInt(binding.tickerView, common.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			cvbn.setDuration(800);
			cvbn.setEvaluator(new ArgbEvaluator());
			cvbn.setRepeatMode(ObjectAnimator.RESTART);
			cvbn.start();
			ObjectAnimator vbnm = ObjectAnimator.ofInt(binding.textView, common.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			vbnm.setDuration(800);
			vbnm.setEvaluator(new ArgbEvaluator());
			vbnm.setRepeatMode(ObjectAnimator.RESTART);
			vbnm.start();
		}
			else {
			inverted = true;
			ObjectAnimator qwert = ObjectAnimator.ofInt(binding.root, common.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			qwert.setDuration(800);
			qwert.setEvaluator(new ArgbEvaluator());
			qwert.setRepeatMode(ObjectAnimator.RESTART);
			qwert.start();
			ObjectAnimator asdfg = ObjectAnimator.ofInt(binding.tickerView, common.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			asdfg.setDuration(800);
			asdfg.setEvaluator(new ArgbEvaluator());
			asdfg.setRepeatMode(ObjectAnimator.RESTART);
			asdfg.start();
			ObjectAnimator sdfgh = ObjectAnimator.ofInt(binding.textView, common.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			sdfgh.setDuration(800);
			sdfgh.setEvaluator(new ArgbEvaluator());
			sdfgh.setRepeatMode(ObjectAnimator.RESTART);
			sdfgh.start();
		}
	}
	

	
}
