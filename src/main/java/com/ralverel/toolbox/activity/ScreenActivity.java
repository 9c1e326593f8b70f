/*
 * Fills the screen with a tappable area that steps through background colours and closes the
 * activity after the last one. Each tap reaches cycleColor through ScreenClickListener and
 * onLinearClick, and the position field records how far the sequence has gone.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.toolbox.databinding.ActivityScreenBinding;

import common.ScreenClickListener;

public class ScreenActivity extends AppCompatActivity {
	
	private ActivityScreenBinding binding;
	
	/**
	 * Step counter from 0 to 3: the first tap sets a colour and moves to 1, the second to 2, the
	 * third to 3, and the fourth finishes the activity.
	 */
	private int position = 0;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		immersionBar.fullScreen(true);
		immersionBar.init();
		
		initializeLogic();
	}
	
	private void initializeLogic() {
		binding.linear1.setOnClickListener(new ScreenClickListener(this));
	}
	
	public static void onLinearClick(ScreenActivity activity, View view) {
		activity.cycleColor(view);
	}
	
	// Checked from the highest step down so a single tap advances only one step
	private void cycleColor(View view) {
		// finish() does not return early; with position at 3 none of the later checks match, so
		// nothing else changes on that tap.
		if (position == 3){
			finish();
		}
		if (position == 2){
			binding.linear1.setBackgroundColor(0xFFFFFFFF);
			position++;
		}
		if (position == 1){
			binding.linear1.setBackgroundColor(0xFF0000FE);
			position++;
		}
		if (position == 0){
			binding.linear1.setBackgroundColor(0xFF00FF01);
			position++;
		}
	}
	
}
