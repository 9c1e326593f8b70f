/*
 * Turns the magnetometer into a metal detector. While the screen is resumed, each reading of the
 * magnetic field sensor shows its three axes and its overall strength. Strength below a fixed
 * limit of 80 fills a progress bar in proportion. At or above the limit the status switches to
 * alarm colours, the bar fills completely and the phone vibrates. The listener is registered in
 * onResume and removed in onPause, so readings arrive only while the screen is in the foreground.
 * A toolbar gives back navigation and a help dialog.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityMetalDetectingBinding;

import java.math.BigDecimal;
import java.util.Objects;

import strings.StringLookup;

import util.DialogUtils;

public class MetalDetectingActivity extends BaseActivity<ActivityMetalDetectingBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    /**
     * Set on every sensor event rather than once, so the threshold is always 80, in the sensor's
     * microtesla units.
     */
    private double alarmLim;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2)
                .fitsSystemWindows(true)
                .init();

        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The navigation icon behaves the same as the system back action.
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The help dialog opens only for the menu item whose title matches the decoded text. Every
        // item, matched or not, still goes on to the superclass handler.
        if (((String) item.getTitle()).equals(StringLookup.decode(""))) {
            DialogUtils.showDialog(MetalDetectingActivity.this, StringLookup.decode(""),
                    StringLookup.decode(""));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onPause() {
        // onPause always follows onResume, so sensorManager has already been assigned by the time
        // it is used here.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(StringLookup.decode(""));
        // SENSOR_DELAY_NORMAL sets the update rate, and each update repaints all four text fields.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @SuppressLint("")
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // The field strength is the length of the vector, for example x=30, y=40, z=0 gives
            // 50.
            Double qd = Math.sqrt(x * x + y * y + z * z);
            BigDecimal b = new BigDecimal(qd);
            //截取小数点后2位
            double f1 = b.setScale(2, 4).doubleValue();
            binding.xz.setText(x + StringLookup.decode(""));
            binding.yz.setText(y + StringLookup.decode(""));
            binding.zz.setText(z + StringLookup.decode(""));
            binding.qd.setText(f1 + StringLookup.decode(""));
            alarmLim = 80;
            // The comparison uses the rounded value, so 79.996 becomes 80.0 and takes the alarm
            // branch.
            if (f1 < alarmLim) {
                binding.metalDetect.setTextColor(getResources().getColor(R.color.text_normal));
                binding.metalDetect.setText(StringLookup.decode(""));
                // Scales the strength to a percentage of the limit. For 50 this is 50 / 80 * 100 =
                // 62.5, and the int cast truncates it to 62.
                int a = (int) (f1 / alarmLim * 100);
                binding.totalMetalProgress.setReachBarColor(getResources().getColor(R.color.accent_color));
                binding.totalMetalProgress.setProgress(a);
            } else {
                binding.metalDetect.setTextColor(Color.parseColor(StringLookup.decode("")));
                binding.metalDetect.setText(StringLookup.decode(""));
                binding.totalMetalProgress.setReachBarColor(Color.parseColor(StringLookup.decode("")));
                binding.totalMetalProgress.setProgress(100);
                Vibrator vibrator = (Vibrator) getSystemService(StringLookup.decode(""));
                vibrator = (Vibrator) getSystemService(StringLookup.decode(""));
                // Vibrates for 100 ms on each reading at or above the limit, so a strong field
                // keeps the phone vibrating for as long as readings keep arriving.
                vibrator.vibrate(100);
            }
        }
    }
}
