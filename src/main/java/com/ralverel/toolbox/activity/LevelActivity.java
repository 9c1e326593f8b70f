/*
 * Shows a bubble level using the accelerometer alone. Each reading gives the tilt of the device's
 * x and y axes, and the bubble moves from the frame's centre in proportion, reaching the rim at
 * FULL_TILT. The listener is active from onResume to onPause, and both angles are also printed.
 */
package com.ralverel.toolbox.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityLevelBinding;

import java.util.Objects;

import util.DialogUtils;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {
    // Tilt at which the bubble reaches the rim.
    private static final double FULL_TILT = 45;
    private SensorManager sensorManager;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_level);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are handled, matching the one sensor registered.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Angle of each axis above the horizontal: lying flat, (0, 0, 9.81) gives 0 for both, and
        // x = 4.9, z = 8.5 gives about 30 degrees for angleX.
        double angleX = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        double angleY = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        // The bubble floats to the raised side: right for +x, up (negative screen y) for +y.
        float rim = (binding.frame.getWidth() - binding.bubble.getWidth()) / 2f;
        binding.bubble.setTranslationX((float) (clamp(angleX / FULL_TILT) * rim));
        binding.bubble.setTranslationY((float) (-clamp(angleY / FULL_TILT) * rim));
        binding.angles.setText(getString(R.string.angles, angleX, angleY));
    }

    /**
     * Limits the ratio to -1..1, so tilts beyond FULL_TILT leave the bubble at the rim.
     */
    private static double clamp(double value) {
        return Math.max(-1, Math.min(1, value));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except the Up arrow opens the help dialog.
        if (item.getItemId() != android.R.id.home) {
            DialogUtils.showDialog(this, getString(R.string.help), getString(R.string.help_level));
        }
        return super.onOptionsItemSelected(item);
    }
}
