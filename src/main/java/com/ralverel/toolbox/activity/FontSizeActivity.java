/*
 * Lets the user pick one of five font scales and write it into the system settings through
 * Settings.System, but only while a permission checked through PermissionRequest is granted.
 * onCreate first preselects the toggle button matching the stored scale, then wires the toggle
 * listener, which records the choice in fontScale. It also wires two buttons that write either 1.0
 * or that recorded choice. The permission card is hidden when the permission is already granted at
 * start or after a full grant; a permanent denial opens the permission settings screen instead.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityFontSizeBinding;

import java.util.List;
import java.util.Objects;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permissionsettings.PermissionSettings;
import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;

public class FontSizeActivity extends AppCompatActivity {
  private ActivityFontSizeBinding binding;
  /**
   * A one-element array so the lambdas below can change the value. It starts at 1.0, and the
   * toggle preselection in onCreate runs before the listener is attached, so if the stored scale
   * is 1.15, b4 is checked but fontScale stays 1.0 until a button is tapped.
   */
  private Float[] fontScale = {1.0f};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityFontSizeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarDarkFont(true);
    bar.statusBarColor(R.color.bg_color);
    bar.navigationBarColor(R.color.bg_color2);
    bar.fitsSystemWindows(true);
    bar.init();
    binding.toolBar.setTitle(StringLookup.lookup(""));
    setSupportActionBar(binding.toolBar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolBar.setNavigationOnClickListener(view -> onBackPressed());
    // 检查权限
    if (PermissionRequest.isGranted(this, StringLookup.lookup(""))) binding.qxCard.setVisibility(View.GONE);
    // 读取字体大小
    try {
      // Each check reads the setting again and compares it exactly, so only a stored value equal
      // to one of the five literals checks a button. Any other value leaves none checked, and a
      // missing setting throws at this first read, skipping the rest.
      if (Settings.System.getFloat(getContentResolver(), StringLookup.lookup("")) == 0.7f)
        binding.toggle.check(R.id.b1);
      if (Settings.System.getFloat(getContentResolver(), StringLookup.lookup("")) == 0.85f)
        binding.toggle.check(R.id.b2);
      if (Settings.System.getFloat(getContentResolver(), StringLookup.lookup("")) == 1.0f)
        binding.toggle.check(R.id.b3);
      if (Settings.System.getFloat(getContentResolver(), StringLookup.lookup("")) == 1.15f)
        binding.toggle.check(R.id.b4);
      if (Settings.System.getFloat(getContentResolver(), StringLookup.lookup("")) == 1.3f)
        binding.toggle.check(R.id.b5);
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
    // 权限
    binding.qx.setOnClickListener(
        view -> {
          PermissionRequest permissionRequest = new PermissionRequest(this);
          permissionRequest.permission(StringLookup.lookup(""));
          permissionRequest.request(
              new PermissionCallback() {
                @Override
                public void onPermissionGranted(List<String> permissions, boolean all) {
                  // all is true only when every requested permission was granted; the card then
                  // collapses with an animated transition on srl.
                  if (all) {
                    TransitionManager.beginDelayedTransition(
                        binding.srl, new AutoTransition());
                    binding.qxCard.setVisibility(View.GONE);
                  }
                }

                @Override
                public void onPermissionDenied(List<String> permissions, boolean never) {
                  // never means further prompts are blocked, so the settings intent built for the
                  // denied permissions is launched with request code 0x401.
                  if (never)
                    startActivityForResult(
                        PermissionSettings.getIntent(FontSizeActivity.this, permissions), 0x401);
                }
              });
        });
    // 切换字体大小
    binding.toggle.addOnButtonCheckedListener(
        (group, checkedId, isChecked) -> {
          // Only check events set the scale; uncheck events (isChecked false) are ignored, so the
          // last chosen value remains.
          if (checkedId == R.id.b1 && isChecked) fontScale[0] = 0.7f;
          if (checkedId == R.id.b2 && isChecked) fontScale[0] = 0.85f;
          if (checkedId == R.id.b3 && isChecked) fontScale[0] = 1.0f;
          if (checkedId == R.id.b4 && isChecked) fontScale[0] = 1.15f;
          if (checkedId == R.id.b5 && isChecked) fontScale[0] = 1.3f;
        });
    // 恢复默认
    binding.button1.setOnClickListener(
        view -> {
          // The permission is tested on each click rather than inferred from the card's
          // visibility; without it, only a toast is shown.
          if (PermissionRequest.isGranted(this, StringLookup.lookup("")))
            try {
              // Writes 1.0 directly; fontScale and the toggle selection are left unchanged.
              Settings.System.putFloat(getContentResolver(), StringLookup.lookup(""), 1.0f);
            } catch (Exception e) {
              e.printStackTrace();
            }
          else
            ToastUtils.create(this, StringLookup.lookup(""), 0, true).show();
        });
    // 应用
    binding.button2.setOnClickListener(
        view -> {
          if (PermissionRequest.isGranted(this, StringLookup.lookup("")))
            try {
              // Writes the recorded choice; a failing write is only printed, with no message to
              // the user.
              Settings.System.putFloat(getContentResolver(), StringLookup.lookup(""), fontScale[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          else
            ToastUtils.create(this, StringLookup.lookup(""), 0, true).show();
        });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_help, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Matches the item by its title text, not its id; on a match it shows a message dialog, and
    // default handling still runs afterwards.
    if (((String) item.getTitle()).equals(StringLookup.lookup("")))
      DialogUtils.showMessage(
          this,
          StringLookup.lookup(""),
          StringLookup.lookup(""));
    return super.onOptionsItemSelected(item);
  }
}
