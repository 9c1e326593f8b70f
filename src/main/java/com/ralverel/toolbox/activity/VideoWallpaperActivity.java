/*
 * Lets the user pick a video, copies it to a fixed file under FileUtils.getBasePath() and applies
 * VideoLiveWallpaper as the live wallpaper. A two-button toggle pauses or resumes playback: each
 * choice sends a CONTROL_ACTION broadcast with CONTROL_EXTRA true or false, and also writes or
 * deletes a file under the base path. The picker result reaches the path field through
 * onActivityResult, and applyWallpaper reads that field, so pressing apply before a pick only
 * shows an error toast.
 */
package com.ralverel.toolbox.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityVideoWallpaperBinding;
import com.ralverel.toolbox.videowallpaper.VideoLiveWallpaper;

import java.util.ArrayList;
import java.util.Objects;

import strings.StringLookup;

import toast.ToastUtils;

import util.DialogUtils;
import util.FileUtils;

public class VideoWallpaperActivity extends AppCompatActivity {
  private ActivityVideoWallpaperBinding binding;
  /**
   * Request code used by onActivityResult to tell picker results apart from other results.
   */
  public final int REQ_CD_IMAGE = 101;
  /**
   * Picker intent built once; initialize sets its type and a boolean extra before any click can
   * launch it.
   */
  private Intent intent = new Intent(StringLookup.get(""));
  /**
   * Stays empty until a pick succeeds; applyWallpaper treats length 0 as nothing chosen.
   */
  private String path = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityVideoWallpaperBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initialize();
  }

  private void initialize() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(true);
    immersionBar.statusBarColor(R.color.bg_color);
    immersionBar.navigationBarColor(R.color.bg_color2);
    immersionBar.fitsSystemWindows(true);
    immersionBar.init();
    binding.toolBar.setTitle(StringLookup.get(""));
    setSupportActionBar(binding.toolBar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    binding.toolBar.setNavigationOnClickListener(this::goBack);

    this.intent.setType(StringLookup.get(""));
    this.intent.putExtra(StringLookup.get(""), true);

    // Start in the same state as the first toggle button
    Intent pauseIntent = new Intent(VideoLiveWallpaper.CONTROL_ACTION);
    pauseIntent.putExtra(VideoLiveWallpaper.CONTROL_EXTRA, true);
    sendBroadcast(pauseIntent);
    // An empty file is written for the paused state and deleted when b2 resumes, so the state is
    // tracked on disk as well as by broadcast.
    FileUtils.writeFile(
        FileUtils.getBasePath() + StringLookup.get(""), "");

    binding.toggle.addOnButtonCheckedListener(
            (group, checkedId, isChecked) -> {
              // The listener fires both for the button being unchecked and for the one being
              // checked; the isChecked test keeps only the newly selected one.
              if (checkedId == R.id.b1 && isChecked) {
                Intent pauseIntent1 = new Intent(VideoLiveWallpaper.CONTROL_ACTION);
                pauseIntent1.putExtra(VideoLiveWallpaper.CONTROL_EXTRA, true);
                sendBroadcast(pauseIntent1);
                FileUtils.writeFile(
                    FileUtils.getBasePath() + StringLookup.get(""), "");
              }
              if (checkedId == R.id.b2 && isChecked) {
                Intent continueIntent = new Intent(VideoLiveWallpaper.CONTROL_ACTION);
                continueIntent.putExtra(VideoLiveWallpaper.CONTROL_EXTRA, false);
                sendBroadcast(continueIntent);
                FileUtils.deleteFile(
                    FileUtils.getBasePath()
                        + StringLookup.get(""));
              }
            });
    binding.button1.setOnClickListener(this::openVideoPicker);
    binding.button2.setOnClickListener(this::applyWallpaper);
  }

  private void goBack(View v) {
    onBackPressed();
  }

  private void openVideoPicker(View v) {
    startActivityForResult(intent, this.REQ_CD_IMAGE);
  }

  private void applyWallpaper(View v) {
    // The picked file is copied to a fixed name under the base path before VideoLiveWallpaper is
    // applied, so the wallpaper uses that copy. Any failure is only printed, and no toast is
    // shown.
    if (path.length() != 0) {
      try {
        FileUtils.copyFile(
            path,
            FileUtils.getBasePath() + StringLookup.get(""));
        VideoLiveWallpaper.applyAsWallpaper(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      ToastUtils.error(this, StringLookup.get(""), 0, true).show();
    }
  }

  @Override
  public void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);
    if (reqCode == this.REQ_CD_IMAGE && resultCode == RESULT_OK) {
      ArrayList<String> paths = new ArrayList<>();
      if (data != null) {
        // Multi-select results arrive as ClipData and a single pick arrives through getData. Only
        // the first path is kept, so if three videos are chosen, only the first is used and
        // displayed.
        if (data.getClipData() != null) {
          for (int i = 0; i < data.getClipData().getItemCount(); i++) {
            ClipData.Item item = data.getClipData().getItemAt(i);
            paths.add(
                FileUtils.getPathFromUri(getApplicationContext(), item.getUri()));
          }
        } else {
          paths.add(FileUtils.getPathFromUri(getApplicationContext(), data.getData()));
        }
        this.path = paths.get(0);
        TransitionManager.beginDelayedTransition(
            binding.srl, new AutoTransition());
        binding.card.setVisibility(View.VISIBLE);
        binding.lj.setText(paths.get(0));
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_help, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (((String) item.getTitle()).equals(StringLookup.get(""))) {
      DialogUtils.showDialog(
          VideoWallpaperActivity.this,
          StringLookup.get(""),
          StringLookup.get(""));
    }
    return super.onOptionsItemSelected(item);
  }
}
