/*
 * Shows a first-launch screen whose two buttons both open MainActivity and set a stored boolean
 * flag. One button sets the flag so later launches go straight to MainActivity and close this
 * screen; the other clears it so this screen keeps appearing.
 */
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
    /**
     * Private preferences holding the flag that decides whether this screen is skipped.
     */
    private SharedPreferences sp;
    private ActivityFirstBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.colorBackground);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        sp = getSharedPreferences(StringLookup.decode(""), MODE_PRIVATE);
        // Skip straight to the main screen once the user chose to
        if (sp.getBoolean(StringLookup.decode(""), false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // Listeners are still attached when the skip branch has called finish, but the screen is
        // already closing.
        binding.button1.setOnClickListener(this::onContinueClick);
        binding.button2.setOnClickListener(this::onDontShowAgainClick);
    }

    private void onContinueClick(View _view) {
        // Writes false, so the next launch shows this screen again; apply saves asynchronously.
        sp.edit().putBoolean(StringLookup.decode(""), false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void onDontShowAgainClick(View _view) {
        // Writes true, so on the next launch onCreate opens MainActivity and finishes this screen.
        sp.edit().putBoolean(StringLookup.decode(""), true).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


}
