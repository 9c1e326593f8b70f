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
		com.gyf.immersionbar.OooOOO_2 immersionBar = com.gyf.immersionbar.OooOOO_2.OooOOo(this);
		immersionBar.OooO0oO(com.gyf.immersionbar.OooO0O0_2.OooO);
		immersionBar.OooO0oo();
		
		initializeLogic();
	}
	
	private void initializeLogic() {
		binding.rulerView.setUnitType(1);
	}
}
