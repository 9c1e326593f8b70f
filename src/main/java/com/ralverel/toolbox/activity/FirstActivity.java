package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityFirstBinding;

import strings.StringLookup;

public class FirstActivity extends AppCompatActivity {
    private SharedPreferences sp;
    private ActivityFirstBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.OooO0o0(true);
        immersionBar.OooOOOO(R.color.colorPrimary);
        immersionBar.OooOO0(R.color.colorBackground);
        immersionBar.OooO0O0(true);
        immersionBar.OooO0oo();
        sp = getSharedPreferences(StringLookup.decode(""), MODE_PRIVATE);
        // Skip straight to the main screen once the user chose to
        if (sp.getBoolean(StringLookup.decode(""), false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        binding.button1.setOnClickListener(this::onContinueClick);
        binding.button2.setOnClickListener(this::onDontShowAgainClick);
    }

    private void onContinueClick(View _view) {
        sp.edit().putBoolean(StringLookup.decode(""), false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void onDontShowAgainClick(View _view) {
        sp.edit().putBoolean(StringLookup.decode(""), true).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


}
