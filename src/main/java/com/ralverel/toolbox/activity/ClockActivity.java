/*
 * Runs a full-screen clock that keeps the display on and, once a second, writes the current time
 * to a ticker view and the date to a text view. A Timer thread produces the ticks and posts each
 * update to the UI thread; onDestroy cancels it. Tapping the root flips the inverted flag and
 * animates the background and both texts over 800 ms, so background and text trade colour values
 * and each tap reverses the one before.
 */
package com.ralverel.toolbox.activity;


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
	
	/**
	 * False at start, so the first tap takes the else branch.
	 */
	private boolean inverted = false;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityClockBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		immersionBar.fullScreen(true);
		immersionBar.init();
		// Keeps the screen from sleeping while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The overshoot makes each changing digit roll slightly past its target and settle; the
		// number list sets which characters the ticker rolls between.
		binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
		binding.tickerView.setCharacterLists(com.robinhood.ticker.TickerUtils.provideNumberList());
		
		// A delay of 0 shows the time at once, then every 1000 ms on the Timer's own thread; views
		// may only be changed on the main thread, hence runOnUiThread. Both formats use the
		// device's default time zone.
		TimerTask tm = new TimerTask() { @SuppressLint("SimpleDateFormat") @Override public void run() { runOnUiThread(() -> { binding.tickerView.setText(new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date())); binding.textView.setText(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())); }); } }; _timer.scheduleAtFixedRate(tm, 0, 1000);
		
		binding.root.setOnClickListener(this::onRootClicked);
	}
	
	
	private void onRootClicked(View _view) {
		// Leaving the inverted state: each animator runs the reverse of its else-branch
		// counterpart, restoring the starting colours.
		if(inverted){
			inverted = false;
			// ArgbEvaluator blends each colour channel between the two packed colour ints; without
			// it the animator would count through the integers between them and show unrelated
			// colours.
			ObjectAnimator rootAnimator = ObjectAnimator.ofInt(binding.root, strings.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			rootAnimator.setDuration(800);
			rootAnimator.setEvaluator(new ArgbEvaluator());
			rootAnimator.setRepeatMode(ObjectAnimator.RESTART);
			rootAnimator.start();
			ObjectAnimator timeAnimator = ObjectAnimator.ofInt(binding.tickerView, strings.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			timeAnimator.setDuration(800);
			timeAnimator.setEvaluator(new ArgbEvaluator());
			timeAnimator.setRepeatMode(ObjectAnimator.RESTART);
			timeAnimator.start();
			ObjectAnimator dateAnimator = ObjectAnimator.ofInt(binding.textView, strings.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			dateAnimator.setDuration(800);
			dateAnimator.setEvaluator(new ArgbEvaluator());
			dateAnimator.setRepeatMode(ObjectAnimator.RESTART);
			dateAnimator.start();
		}
			else {
			// Entering the inverted state: the root animates to the value the texts start from and
			// the texts to the value the root starts from.
			inverted = true;
			ObjectAnimator rootAnimator = ObjectAnimator.ofInt(binding.root, strings.StringLookup.lookup(""), Integer.parseInt("-16777216"), Integer.parseInt("-1"));
			rootAnimator.setDuration(800);
			rootAnimator.setEvaluator(new ArgbEvaluator());
			rootAnimator.setRepeatMode(ObjectAnimator.RESTART);
			rootAnimator.start();
			ObjectAnimator timeAnimator = ObjectAnimator.ofInt(binding.tickerView, strings.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			timeAnimator.setDuration(800);
			timeAnimator.setEvaluator(new ArgbEvaluator());
			timeAnimator.setRepeatMode(ObjectAnimator.RESTART);
			timeAnimator.start();
			ObjectAnimator dateAnimator = ObjectAnimator.ofInt(binding.textView, strings.StringLookup.lookup(""), Integer.parseInt("-1"), Integer.parseInt("-16777216"));
			dateAnimator.setDuration(800);
			dateAnimator.setEvaluator(new ArgbEvaluator());
			dateAnimator.setRepeatMode(ObjectAnimator.RESTART);
			dateAnimator.start();
		}
	}
	
	@Override
	public void onDestroy() {
		// Stopping the timer ends its thread; otherwise ticks would keep posting updates to this
		// activity's views after it is destroyed.
		_timer.cancel();
		super.onDestroy();
	}
}
