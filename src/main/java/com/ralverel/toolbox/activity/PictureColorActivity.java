/*
 * Lets the user pick an image and read the colour of any point tapped on it. onActivityResult sets
 * the decoded bitmap, and the touch listener ignores taps until it exists. Each finger-down maps
 * view coordinates back to a bitmap pixel and writes its hex code and its red, green and blue
 * values into two text views; the copy button puts the hex text on the clipboard.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureColorBinding;


import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.ClipboardUtils;
import util.DialogUtils;
import util.FileUtils;

/** 图片取色: the colour of the tapped point as hex and RGB **/
public class PictureColorActivity extends AppCompatActivity {

	private ActivityPictureColorBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	/**
	 * Null until an image is picked; the touch listener tests it before any lookup.
	 */
	private Bitmap bitmap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureColorBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color).navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
		binding.toolBar.setTitle(StringLookup.lookup(""));
		setSupportActionBar(binding.toolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
		image.setType(StringLookup.lookup(""));
		image.putExtra(StringLookup.lookup(""), true);
		binding.button1.setOnClickListener(v -> startActivityForResult(image, REQ_CD_IMAGE));
		binding.button2.setOnClickListener(this::copyColor);
		// Returning true consumes every touch, but only ACTION_DOWN picks, so a drag reports just
		// its starting point.
		binding.img.setOnTouchListener((v, event) -> {
			if (bitmap != null && event.getAction() == MotionEvent.ACTION_DOWN) {
				pickColor(event.getX(), event.getY());
			}
			return true;
		});
	}

	/** Maps the touch point through the image matrix to a bitmap pixel and shows its colour. */
	private void pickColor(float x, float y) {
		Matrix inverse = new Matrix();
		// The image matrix maps drawable coordinates into the view; its inverse turns a tap back
		// into drawable coordinates.
		binding.img.getImageMatrix().invert(inverse);
		// Padding comes off first because the image matrix applies inside the padded area.
		float[] point = {x - binding.img.getPaddingLeft(), y - binding.img.getPaddingTop()};
		inverse.mapPoints(point);
		Drawable drawable = binding.img.getDrawable();
		// Rescales from the drawable's intrinsic size to the bitmap's pixel size. Example:
		// drawable point (200, 100), intrinsic 500 by 300 and bitmap 1000 by 600 give pixel (400,
		// 200).
		int px = (int) (point[0] * bitmap.getWidth() / drawable.getIntrinsicWidth());
		int py = (int) (point[1] * bitmap.getHeight() / drawable.getIntrinsicHeight());
		// Taps outside the drawn image map to negative or too-large indices and leave the previous
		// reading shown.
		if (px >= 0 && py >= 0 && px < bitmap.getWidth() && py < bitmap.getHeight()) {
			int color = bitmap.getPixel(px, py);
			// Masking drops alpha, so 0xFF3366CC is shown as #3366CC.
			binding.textView.setText(String.format("#%06X", color & 0xffffff));
			// The same colour reads 51, 102, 204.
			binding.textView2.setText((color >> 16 & 0xff) + ", " + (color >> 8 & 0xff) + ", " + (color & 0xff));
		}
	}

	private void copyColor(View v) {
		// The hex text stays empty until the first tap, so empty means nothing to copy.
		if (TextUtils.isEmpty(binding.textView.getText())) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			ClipboardUtils.copy(this, binding.textView.getText().toString());
			ToastUtils.success(this, StringLookup.lookup(""), 0, true).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			// When the picker returns ClipData only its first item is used; otherwise the single
			// data URI is taken.
			Uri uri = data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : data.getData();
			String filePath = FileUtils.getPath(getApplicationContext(), uri);
			KeyboardUtils.hideKeyboard(binding.getRoot());
			binding.img.setVisibility(View.VISIBLE);
			// pickColor reads pixels from this bitmap, not from the scaled copy drawn on screen.
			bitmap = FileUtils.decodeSampledBitmap(filePath, 1024, 1024);
			binding.img.setImageBitmap(bitmap);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The help entry is matched by title against a looked-up string; super still handles every
		// item.
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		return super.onOptionsItemSelected(item);
	}
}
