/*
 * Shows a full-screen ruler: the system bars are hidden after the binding becomes the content
 * view, and then the ruler view's unit type is set.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.toolbox.databinding.ActivityRulerBinding;

public class RulerActivity extends AppCompatActivity {
	
	private ActivityRulerBinding binding;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityRulerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		immersionBar.init();
		
		initializeLogic();
	}
	
	private void initializeLogic() {
		// Unit type 1 is set once at start-up, and nothing in this activity changes it later.
		binding.rulerView.setUnitType(1);
	}
}
