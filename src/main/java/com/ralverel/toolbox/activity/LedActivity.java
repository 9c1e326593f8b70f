/*
 * Lets the user set up scrolling LED-style text by choosing its content, text colour, background
 * colour, size and speed. Each change is previewed live on binding.mv, and showLed passes all five
 * settings to LedShowActivity. The two colour fields are shared by the colour pickers, the preview
 * and the launch intent. The seek bars hold no copy in a field; their progress is read each time
 * it is needed, so the preview and the launch always use their current values.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityLedBinding;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import decoder.BytesDecoder;
import toast.ToastUtils;

public class LedActivity extends BaseActivity<ActivityLedBinding> {
	/**
	 * -1 is 0xFFFFFFFF in ARGB, which is opaque white.
	 */
	private int textColor=-1;
	/**
	 * Opaque black in ARGB.
	 */
	private int backColor=0xff000000;


	@Override
	public void initActivity(Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
		// System bar icon style depends on whether night mode (uiMode 0x21) is active
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		binding.mv.setContent(BytesDecoder.decode(new byte[]{}, new byte[]{}));
		binding.mv.setTextColor(textColor);
		// The size is half the first seek bar's progress. For example, progress 60 shifted right
		// by one gives size 30. The listener below applies the same halving so the preview stays
		// consistent.
		binding.mv.setTextSize(binding.seekbar1.getProgress()>>1);
		binding.mv.setTextSpeed(binding.seekbar2.getProgress());
		binding.mv.setBackgroundColor(backColor);
		// Only afterTextChanged acts; it copies the whole current text into the preview after
		// every edit.
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				binding.mv.setContent(s.toString());
			}
		});
		binding.selectColor1.setOnClickListener(this::showTextColorPicker);
		binding.selectColor2.setOnClickListener(this::showBackColorPicker);
		binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				// Reads getProgress() rather than the value argument, matching how the initial
				// size was set.
				binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

			}
		});
		binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				// Speed is passed through unscaled, unlike the halved text size.
				binding.mv.setTextSpeed(binding.seekbar2.getProgress());
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

			}
		});
		binding.button.setOnClickListener(this::showLed);
	}

	/**
	 * Opens a custom colour picker seeded with textColor. A selection updates the field, the
	 * swatch view and the preview together. Dismissing without a selection changes nothing.
	 */
	private void showTextColorPicker(View view) {
		ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
		builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
		builder.setShowAlphaSlider(false);
		builder.setColor(textColor);
		builder.setAllowCustom(true);
		ColorPickerDialog dialog = builder.create();
		dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
			@Override
			public void onColorSelected(int dialogId, int color) {
				textColor=color;
				binding.textColor.setBackgroundColor(color);
				binding.mv.setTextColor(textColor);
			}

			@Override
			public void onDialogDismissed(int dialogId) {

			}
		});
		dialog.show(getSupportFragmentManager(), BytesDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Same flow as showTextColorPicker, applied to backColor, its swatch and the preview
	 * background.
	 */
	private void showBackColorPicker(View view) {
		ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
		builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
		builder.setShowAlphaSlider(false);
		builder.setColor(backColor);
		builder.setAllowCustom(true);
		ColorPickerDialog dialog = builder.create();
		dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
			@Override
			public void onColorSelected(int dialogId, int color) {
				backColor=color;
				binding.backColor.setBackgroundColor(color);
				binding.mv.setBackgroundColor(backColor);
			}

			@Override
			public void onDialogDismissed(int dialogId) {

			}
		});
		dialog.show(getSupportFragmentManager(), BytesDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Blocks the launch with an error toast when the input is empty.
	 */
	private void showLed(View view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			ToastUtils.error(context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
		} else {
			// Extras are a String followed by four ints: background colour, text colour, speed
			// progress and the first seek bar's raw progress. That last value is not the halved
			// size the preview uses.
			startActivity(new Intent(context, LedShowActivity.class)
					.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()))
					.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),backColor)
					.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),textColor)
					.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),binding.seekbar2.getProgress())
					.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}),binding.seekbar1.getProgress()));
		}
	}

}
