package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.ralverel.toolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuToolsTest {

    private static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String waitForToast() throws InterruptedException {
        for (int i = 0; i < 3000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void base64EncodesDecodesAndCopies() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        activity.binding.textInputEditText.setText("Hello, 世界");
        activity.binding.button1.performClick();
        assertEquals("SGVsbG8sIOS4lueVjA==", activity.binding.textView.getText().toString());
        activity.binding.textInputEditText.setText("SGVsbG8sIOS4lueVjA==");
        activity.binding.button2.performClick();
        assertEquals("Hello, 世界", activity.binding.textView.getText().toString());
        activity.binding.copy.performClick();
        assertEquals("Hello, 世界", clipboard());
    }

    @Test
    public void base64EmptyOrMalformedInputShowsFieldError() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        activity.binding.button1.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        assertEquals(View.GONE, activity.binding.card.getVisibility());
        activity.binding.textInputEditText.setText("Q");
        activity.binding.button2.performClick();
        assertEquals(activity.getString(R.string.base64_invalid), activity.binding.textInputLayout.getError().toString());
    }

    @Test
    public void base64RejectsTextOutsideTheAlphabetAndDropsTheOldResult() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        activity.binding.textInputEditText.setText("SGk=");
        activity.binding.button2.performClick();
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        activity.binding.textInputEditText.setText("@@");
        activity.binding.button2.performClick();
        assertEquals(activity.getString(R.string.base64_invalid), activity.binding.textInputLayout.getError().toString());
        assertEquals(View.GONE, activity.binding.card.getVisibility());
    }

    @Test
    public void compassShowsHeadingFromItsSensors() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        assertTrue(sensors.hasListener(activity, accelerometer) && sensors.hasListener(activity, magnetometer));
        // Lying flat, top pointing east: north is to the phone's left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[]{-20, 0, -40}).build());
        assertEquals("90°", activity.binding.heading.getText().toString());
        assertEquals(-90f, activity.binding.dial.getRotation(), 0.01f);
        controller.pause();
        assertTrue(!sensors.hasListener(activity));
    }

    @Test
    public void levelShowsTiltAnglesAndMovesTheBubble() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // Right edge raised by 30 degrees.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{4.905f, 0, 8.4957f}).build());
        assertEquals("X 30.0°, Y 0.0°", activity.binding.angles.getText().toString());
        assertTrue(activity.binding.bubble.getTranslationX() > 0);
        assertEquals(0f, activity.binding.bubble.getTranslationY(), 0.01f);
    }

    @Test
    public void specialSymbolTappedIsCopied() {
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        activity.binding.grid.performItemClick(null, 0, 0);
        assertEquals("←", clipboard());
    }

    @Test
    public void splitWordMakesChipsAndCopiesTheChosenOnes() {
        SplitWordActivity activity = Robolectric.buildActivity(SplitWordActivity.class).setup().get();
        activity.binding.button1.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.textInputEditText.setText("Hello world, 你好!");
        activity.binding.button1.performClick();
        assertEquals(6, activity.binding.chipGroup.getChildCount());
        for (int i : new int[]{0, 1, 3}) {
            ((Chip) activity.binding.chipGroup.getChildAt(i)).setChecked(true);
        }
        activity.binding.copy.performClick();
        assertEquals("Hello world你", clipboard());
    }

    @Test
    public void apkListShowsAnAppAndCopiesItsApk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = File.createTempFile("base", ".apk");
        Files.write(source.toPath(), new byte[]{'P', 'K', 3, 4});
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sample";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = source.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
        ApkActivity activity = Robolectric.buildActivity(ApkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        for (int i = 0; i < activity.binding.rv.getChildCount(); i++) {
            View child = activity.binding.rv.getChildAt(i);
            if (info.packageName.equals(((TextView) child.findViewById(R.id.apkPackage)).getText().toString())) {
                row = child;
            }
        }
        row.performClick();
        String toast = waitForToast();
        File copy = new File(toast.substring(toast.indexOf('/')));
        assertTrue(copy.getName().equals("com.example.sample.apk"));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void wifiPasswordsAreReadFromBothStoreFormats() {
        String store = "<WifiConfigStoreData>\n<NetworkList>\n<Network>\n<WifiConfiguration>\n"
                + "<string name=\"ConfigKey\">&quot;Home &amp; Co&quot;WPA_PSK</string>\n"
                + "<string name=\"SSID\">&quot;Home &amp; Co&quot;</string>\n"
                + "<string name=\"PreSharedKey\">&quot;p&lt;ss&quot;word&quot;</string>\n"
                + "</WifiConfiguration>\n</Network>\n<Network>\n<WifiConfiguration>\n"
                + "<string name=\"SSID\">&quot;Cafe&quot;</string>\n<null name=\"PreSharedKey\" />\n"
                + "</WifiConfiguration>\n</Network>\n</NetworkList>\n</WifiConfigStoreData>\n"
                + "ctrl_interface=/data/misc/wifi/sockets\nnetwork={\n\tssid=\"Old\"\n\tscan_ssid=1\n\tpsk=\"secret 1\"\n\tkey_mgmt=WPA-PSK\n}\n";
        List<String[]> networks = WifiPassActivity.readNetworks(store);
        assertEquals(2, networks.size());
        assertArrayEquals(new String[]{"Home & Co", "p<ss\"word"}, networks.get(0));
        assertArrayEquals(new String[]{"Old", "secret 1"}, networks.get(1));
    }
}
