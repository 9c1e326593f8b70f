/*
 * Lets the user type a message, pick text and background colours and set size and speed sliders,
 * and shows the result live in a scrolling preview. onCreate inflates the layout, seeds the
 * preview from the two colour fields and the slider positions, and wires the listeners. Each
 * listener pushes one change straight into the preview. The start button copies the same settings
 * into an Intent for LedShowActivity, but only when text has been entered.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.colorpickerdialog.dialogs.ColorPickerDialog;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityLedTextBinding;

import java.util.Objects;

import util.DialogUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import strings.StringLookup;

public class LedTextActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is registered, so every callback below can rely on
     * it being non-null.
     */
    private ActivityLedTextBinding binding;
    /**
     * Current text colour, shared by the preview, the swatch and the Intent extras; the picker
     * overwrites it.
     */
    private int textColor = Color.BLACK;
    /**
     * Current background colour, opaque light grey until the background picker reports a choice.
     */
    private int backColor = 0xffeeeeee;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityLedTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Status bar and navigation bar styling
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimaryDark);
        immersionBar.navigationBarColor(R.color.navigation_bar_color);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.get(""));
        setSupportActionBar(binding.toolBar);
        // requireNonNull fails fast if the action bar was not installed by the line above; the
        // later unchecked call relies on this.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::handleBackClick);
        binding.mv.setContent(StringLookup.get(""));
        binding.mv.setTextColor(textColor);
        // The preview size is half the slider progress, shifted right by one, so progress 40 gives
        // size 20 and odd values round down (41 also gives 20).
        binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
        binding.mv.setTextSpeed(binding.seekbar2.getProgress());
        binding.mv.setBackgroundColor(backColor);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the error that startLedShow sets when it finds the field empty.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview follows the field after every edit, including when the field is
                // cleared.
                binding.mv.setContent(s.toString());
            }

        });
        binding.selectColor1.setOnClickListener(this::showTextColorPicker);
        binding.selectColor2.setOnClickListener(this::showBackColorPicker);
        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // Size is applied only when the thumb is released, since onProgressChanged is
                // empty; dragging alone does not change the preview.
                binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
            }
        });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // Speed uses the raw progress with no scaling and, like size, is applied only on
                // release.
                binding.mv.setTextSpeed(binding.seekbar2.getProgress());
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean z) {
            }
        });
        binding.button.setOnClickListener(this::startLedShow);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching title shows the help dialog, and the call still falls through to the
        // superclass handler.
        if (((String) menuItem.getTitle()).equals(StringLookup.get(""))) {
            DialogUtils.showDialog(this, StringLookup.get(""), StringLookup.get(""));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void handleBackClick(View view) {
        // The toolbar's up arrow behaves exactly like the system back button.
        onBackPressed();
    }

    private void showTextColorPicker(View v) {
        // The dialog opens on the current text colour with alpha allowed, so the chosen colour may
        // be translucent; its listener updates the field, the swatch and the preview together.
        new ColorPickerDialog().withTitle(StringLookup.get("")).withTheme(R.style.ColorPickerDialogTheme).withAlphaEnabled(true).withColor(textColor).withPresets(0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7, 0xff3f51b5, 0xff2196f3, 0xff03a9f4, 0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffcddc39, 0xffffeb3b, 0xffffc107, 0xffff9800, 0xffff5722, 0xff795548, 0xff9e9e9e, 0xff607d8b).withCornerRadius(16.0F).withListener((dialog, color) -> {
            this.textColor = color;
            binding.textColor.setBackgroundColor(this.textColor);
            binding.mv.setTextColor(this.textColor);
        }).show(getSupportFragmentManager(), StringLookup.get(""));
    }

    private void showBackColorPicker(View v) {
        // Mirrors the text picker but drives backColor, its swatch and the preview background.
        new ColorPickerDialog().withTitle(StringLookup.get("")).withTheme(R.style.ColorPickerDialogTheme).withAlphaEnabled(true).withColor(backColor).withPresets(0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7, 0xff3f51b5, 0xff2196f3, 0xff03a9f4, 0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffcddc39, 0xffffeb3b, 0xffffc107, 0xffff9800, 0xffff5722, 0xff795548, 0xff9e9e9e, 0xff607d8b).withCornerRadius(16.0F).withListener((dialog, color) -> {
            this.backColor = color;
            binding.backColor.setBackgroundColor(this.backColor);
            binding.mv.setBackgroundColor(this.backColor);
        }).show(getSupportFragmentManager(), StringLookup.get(""));
    }

    private void startLedShow(View v) {
        // TextUtils.isEmpty treats null or zero-length text as empty, so text made only of spaces
        // still opens the show.
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Intent intent = new Intent(this, LedShowActivity.class);
            intent.putExtra(StringLookup.get(""),
                    String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra(StringLookup.get(""), backColor);
            intent.putExtra(StringLookup.get(""), textColor);
            intent.putExtra(StringLookup.get(""),
                    binding.seekbar2.getProgress());
            // This sends the raw size progress, not the halved value that the preview uses.
            intent.putExtra(StringLookup.get(""),
                    binding.seekbar1.getProgress());
            startActivity(intent);
        } else {
            // The error stays visible until the next edit clears it in beforeTextChanged.
            binding.textInputLayout.setError(StringLookup.get(""));
            binding.textInputLayout.setErrorEnabled(true);
        }
    }
}
