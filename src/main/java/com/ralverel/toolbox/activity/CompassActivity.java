/*
 * Shows the device heading by turning a dial and printing degrees, computed from accelerometer and
 * magnetometer readings. Listeners are registered in onResume and removed in onPause. Each event
 * stores its sensor's latest reading, and once both readings exist a rotation matrix gives the
 * azimuth.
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
import com.ralverel.toolbox.databinding.ActivityCompassBinding;

import java.util.Objects;

import util.DialogUtils;

public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_compass);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            // A missing sensor is skipped; without both sensors the heading never updates.
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        // Unregistering here stops sensor delivery while the screen is not in the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned because the framework may reuse an event's values array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable matrix, such as in free
        // fall; the last heading then stays on screen.
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
            // Azimuth runs from -180 to 180 degrees; adding 360 and taking the remainder maps it
            // to 0..359, e.g. -90 becomes 270 and 45 stays 45.
            int heading = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
            // Turning the dial opposite to the device keeps a fixed point on it aimed at magnetic
            // north.
            binding.dial.setRotation(-heading);
            binding.heading.setText(getString(R.string.heading, heading));
        }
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
        if (item.getItemId() != android.R.id.home) {
            // Every item except the Up arrow opens the help dialog.
            DialogUtils.showDialog(this, getString(R.string.help), getString(R.string.help_compass));
        }
        return super.onOptionsItemSelected(item);
    }
}
