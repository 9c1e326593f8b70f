/*
 * Shows a live sound level on the compassServant view. While the activity is resumed and the
 * permissions are held, onResume gives an AudioRecorder a fresh output file, and a main-looper
 * Handler reads the recorder's peak amplitude every 100 ms. Each reading is turned into decibels,
 * the shared DecibelCalibration.baseline is eased toward it, and that baseline is drawn. initData
 * must run before onResume, because onResume, onPause and onDestroy all use mRecorder and
 * mHandler. Without permission, a dialog either sets up a permission request or closes the
 * activity; pausing or destroying stops polling, releases the recorder and deletes the file.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityCompassServantBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import audio.AudioRecorder;
import audio.DecibelCalibration;
import audio.RecordPaths;
import permission.PermissionRequest;
import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;

public class CompassServantActivity extends AppCompatActivity{
    private String TAG=StringLookup.lookup("");
    /**
     * Polling interval in milliseconds; each handled message queues the next one after this delay.
     */
    private static final int refreshTime=100;
    /**
     * The only message code the handler uses; removing it in onPause and onDestroy ends the
     * polling loop.
     */
    private static final int msgWhat = 0x1001;
    private AlertDialog mAlertDialog;
    private AudioRecorder mRecorder;
    /**
     * Each poll overwrites this with the newest raw amplitude before the decibel step, so the
     * starting value is never drawn.
     */
    private float volume = 10000;
    private Handler mHandler;
    private ActivityCompassServantBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompassServantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        // initData must run here so that mHandler and mRecorder exist before onResume, which the
        // framework calls after onCreate.
        initView();
        initData();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String s = (String) item.getTitle();
        if(s.equals(StringLookup.lookup("")))
            DialogUtils.show(this,StringLookup.lookup(""), StringLookup.lookup(""));
        return super.onOptionsItemSelected(item);
    }
    public void initView(){
        binding.compassServant.setServantListener(() -> {});
        // Starts the pointer at 0 so it stays there until the first poll moves it.
        binding.compassServant.setPointerDecibel(0);
    }
    public void initData(){
        mRecorder = new AudioRecorder();
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If another tick is already queued, return without rescheduling so that only one
                // polling chain runs; the queued message keeps the loop alive.
                if (hasMessages(msgWhat)) return;
                // A fallback amplitude of 5 (about 14 dB) is used while the recorder has no
                // mediaRecorder. A read that throws gives 0, which the range check below skips, so
                // the pointer keeps its last value.
                float fv=5;
                if(null!=mRecorder.mediaRecorder){
                    try{
                        fv=mRecorder.mediaRecorder.getMaxAmplitude();
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                        fv=0;
                    }
                }
                volume = fv;
                // Only amplitudes strictly between 0 and 1000000 are drawn; log10 of 0 would be
                // negative infinity.
                if(volume>0&&volume<1000000) {
                    // Converts amplitude to decibels: an amplitude of 1000 gives 20 × 3 = 60.
                    float v=20*(float)Math.log10(volume);
                    // The baseline moves a fifth of the way toward v, but by at least 0.1 per
                    // tick. With baseline 40 and v 60, d is 20 and the baseline becomes 44; with v
                    // 40.3, d is raised to 0.5 and the baseline becomes 40.1.
                    if(v>DecibelCalibration.baseline){
                        float d=0.5f;
                        if(v-DecibelCalibration.baseline>0.5f){
                            d=v-DecibelCalibration.baseline;
                        }
                        // DecibelCalibration is used through its class name, so its baseline and
                        // lastDelta carry over between polls and between instances of this
                        // activity.
                        DecibelCalibration.lastDelta=d;
                        DecibelCalibration.baseline=DecibelCalibration.baseline+DecibelCalibration.lastDelta*0.2f;
                    }else{
                        float d=-0.5f;
                        if(v-DecibelCalibration.baseline<-0.5f){
                            d=v-DecibelCalibration.baseline;
                        }
                        DecibelCalibration.lastDelta=d;
                        DecibelCalibration.baseline=DecibelCalibration.baseline+DecibelCalibration.lastDelta*0.2f;
                    }
                    // The pointer shows the eased baseline, cut to an int, rather than the raw
                    // reading.
                    binding.compassServant.setPointerDecibel((int) DecibelCalibration.baseline);
                }
                // Each tick queues the next one; the chain keeps running until onPause or
                // onDestroy removes msgWhat.
                mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recording starts only when the permissions are held; otherwise the dialog path takes
        // over and nothing polls.
        if(checkPermission()){
            String filename = StringLookup.lookup("");
            File file = new File(RecordPaths.dir + filename);
            // Any leftover file is deleted and recreated empty before the recorder gets it. If
            // createNewFile fails, the error is only logged and recording is still attempted.
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.v(TAG, StringLookup.lookup("") + file.getAbsolutePath());
            startRecord(file);
        }else{
            requestPermission();
        }
    }
    public void startRecord(File mAudioFile) {
        try {
            mRecorder.outputFile = mAudioFile;
            // Polling starts only after prepare reports success; a false return or any exception
            // shows an error toast and leaves the handler idle.
            if(mRecorder.prepare()){
                startListenAudio();
            }else{
                ToastUtils.error(CompassServantActivity.this,StringLookup.lookup(""), Toast.LENGTH_SHORT,true).show();
            }
        } catch (Exception e) {
            ToastUtils.error(CompassServantActivity.this,StringLookup.lookup(""), Toast.LENGTH_SHORT,true).show();
            e.printStackTrace();
        }
    }

    private void startListenAudio() {
        // Queues the first delayed tick; handleMessage then keeps rescheduling itself.
        mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }
    private boolean checkPermission(){
        List<String> permissions=new ArrayList<>();
        permissions.add(StringLookup.lookup(""));
        permissions.add(StringLookup.lookup(""));
        // The result of PermissionRequest.hasPermissions for both looked-up permissions decides
        // whether onResume starts recording.
        boolean b=PermissionRequest.hasPermissions(this,permissions);
        Log.d(TAG, StringLookup.lookup("") +b);
        return b;
    }
    private void requestPermission(){
        // The dialog is built once and reused, and it is shown only if not already visible, so
        // repeated onResume calls without permission do not stack dialogs.
        if(null==mAlertDialog){
            mAlertDialog=new MaterialAlertDialogBuilder(this)
                    .setTitle(StringLookup.lookup(""))
                    .setMessage(StringLookup.lookup(""))
                    .setPositiveButton(StringLookup.lookup(""), (dialog, which) -> {
                        dialog.dismiss();
                        PermissionRequest request = new PermissionRequest(CompassServantActivity.this);
                        request.addPermission(StringLookup.lookup(""));
                        request.addPermission(StringLookup.lookup(""));
                        // The callback only reports the outcome with a toast; recording begins on
                        // a later onResume once checkPermission passes.
                        request.setCallback((permissions, all) -> {
                            if (all) {
                                ToastUtils.success(CompassServantActivity.this, StringLookup.lookup(""), Toast.LENGTH_SHORT, true).show();
                            } else {
                                ToastUtils.error(CompassServantActivity.this, StringLookup.lookup(""), Toast.LENGTH_SHORT, true).show();
                            }
                        });
                    })
                    .setNegativeButton(StringLookup.lookup(""), (dialog, which) -> {
                        dialog.dismiss();
                        // Declining closes the activity.
                        finish();
                    }).create();
        }
        if(!mAlertDialog.isShowing()){
            mAlertDialog.show();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Polling stops before the recorder is released so that no later tick reads it. The file
        // is deleted and the field cleared, so the same steps in onDestroy skip the delete.
        mHandler.removeMessages(msgWhat);
        mRecorder.release();
        if (mRecorder.outputFile != null) {
            (mRecorder.outputFile).delete();
            mRecorder.outputFile = null;
        }
    }
    @Override
    public void onDestroy() {
        // The same teardown as onPause, done before super.onDestroy; the null check skips the
        // delete if onPause already removed the file.
        mHandler.removeMessages(msgWhat);
        mRecorder.release();
        if (mRecorder.outputFile != null) {
            (mRecorder.outputFile).delete();
            mRecorder.outputFile = null;
        }
        super.onDestroy();
    }
}
