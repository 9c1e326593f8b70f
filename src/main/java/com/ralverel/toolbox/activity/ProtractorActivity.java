/*
 * Shows a live camera preview on a SurfaceView, switched on and off by a toggle, through the
 * process-wide CameraManager.instance, which is created only if it does not exist yet. If a
 * looked-up permission is missing, a Material dialog with permission listeners asks for it.
 * Turning the switch on calls startPreview, which attaches the camera to the surface at once when
 * previewReady says the surface exists, and otherwise registers this activity as the surface
 * callback so surfaceCreated attaches it later. Turning it off, or onPause, calls releaseCamera,
 * which stops the preview, switches the torch off and releases and clears the camera.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.databinding.ActivityProtractorBinding;

import camera.CameraManager;
import camera.FlashHelper;

import strings.StringLookup;

import helpers.PermissionNegativeListener;
import helpers.PermissionPositiveListener;

import permission.PermissionRequest;

import java.io.IOException;
import java.util.ArrayList;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_STATE = 0;
    public ActivityProtractorBinding binding;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview uses it to choose between
     * attaching now and waiting for the callback.
     */
    public boolean previewReady;
    public AlertDialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProtractorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        final Application app = getApplication();
        // The manager is static and shared, so later launches reuse the one built first instead of
        // making another.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(app);
        }

        // Starts false because no surface exists until surfaceCreated runs.
        previewReady = false;
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        // This activity handles the switch, so its state drives onCheckedChanged.
        binding.cameraSwicth.setOnCheckedChangeListener(this);

        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(StringLookup.lookup(""));
        if (!PermissionRequest.hasPermissions(this, permissions)) {
            // The dialog is built once and reused, and the isShowing check keeps a second show
            // from stacking a duplicate.
            if (permissionDialog == null) {
                permissionDialog = new MaterialAlertDialogBuilder(this)
                        .setTitle(StringLookup.lookup(""))
                        .setMessage(StringLookup.lookup(""))
                        .setPositiveButton(StringLookup.lookup(""), new PermissionPositiveListener(this))
                        .setNegativeButton(StringLookup.lookup(""), new PermissionNegativeListener(this))
                        .create();
            }
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }

    }


    @SuppressWarnings("deprecation")
    public final void startPreview() {
        final SurfaceHolder holder = binding.surface.getHolder();
        // previewReady true means the surface already exists, so the camera can be pointed at it
        // right away; IO and runtime failures here are ignored.
        if (previewReady) {
            try {
                CameraManager.instance.setPreviewDisplay(holder);
            } catch (IOException e) {
                // Do nothing
            } catch (RuntimeException e2) {
                // Do nothing
            }
        } else {
            // No surface yet, so attaching is left to surfaceCreated. The push-buffers type is a
            // deprecated setting that the old Camera API needed on early Android versions and that
            // later versions ignore.
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * The preview is stopped first, then the torch is turned off while the camera is still open,
     * and then the camera is released. Clearing mgr.camera to null means a second call only stops
     * the preview and skips the release.
     */
    public final void releaseCamera() {
        CameraManager.instance.stopPreview();
        CameraManager mgr = CameraManager.instance;
        if (mgr.camera != null) {
            FlashHelper.setTorch(false);
            mgr.camera.release();
            mgr.camera = null;
        }
    }

    @Override
    public void onDestroy() {
        CameraManager.instance.stopPreview();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first callback while previewReady is false attaches the camera; the flag is set
        // before the attempt, so it stays true even if attaching fails.
        if (!previewReady) {
            previewReady = true;
            try {
                CameraManager.instance.setPreviewDisplay(holder);
            } catch (IOException e) {
                // Do nothing
            } catch (RuntimeException e2) {
                // Do nothing
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Resetting the flag makes the next startPreview register the callback again instead of
        // using a surface that is gone.
        previewReady = false;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SurfaceView surface = binding.surface;
        // Checked shows the surface and starts the preview; unchecked hides it with INVISIBLE,
        // keeping its layout space, and releases the camera.
        if (isChecked) {
            if (surface != null) {
                surface.setVisibility(View.VISIBLE);
            }
            startPreview();
        } else {
            if (surface != null) {
                surface.setVisibility(View.INVISIBLE);
            }
            releaseCamera();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // The camera is released on every pause; exceptions are printed rather than rethrown,
            // so the pause always completes.
            releaseCamera();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Starts the preview again on resume, going through the same previewReady choice as
            // the switch.
            startPreview();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
