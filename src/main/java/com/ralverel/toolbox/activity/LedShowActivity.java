/*
 * Shows a full-screen display with no system bars. mv is set up from intent extras, and each
 * setting falls back to a fixed default when its extra is absent.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.BarHide;
import com.ralverel.toolbox.databinding.ActivityLedShowBinding;

import strings.StringLookup;

public class LedShowActivity extends AppCompatActivity {

    private ActivityLedShowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLedShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Hides both the status bar and the navigation bar.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // getStringExtra returns null when this extra was not sent.
        binding.mv.setContent(getIntent().getStringExtra(StringLookup.get("")));
        // The defaults are ARGB ints: -16777216 is 0xFF000000, opaque black, and -1118482 below is
        // 0xFFEEEEEE.
        binding.mv.setTextColor(getIntent().getIntExtra(StringLookup.get(""), -16777216));
        binding.mv.setTextSize(getIntent().getIntExtra(StringLookup.get(""), 120));
        binding.mv.setTextSpeed(getIntent().getIntExtra(StringLookup.get(""), 12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra(StringLookup.get(""), -1118482));
    }
}
