/*
 * Lets the user pick a cover image and a second image, then on save merges them with hide and
 * writes the result. Both bitmaps come from the same picker intent; onActivityResult tells them
 * apart by request code and previews each in its own view. Saving needs both, runs hide and the
 * file write on a worker thread, passes scan completion to a PictureHideScanListener built around
 * a PictureHideCallback, and ends by showing the merged picture and a path toast on the UI thread.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureHideBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;

/** 图片隐藏: the second picture kept in the low four bits of each channel of the first, written as PNG **/
public class PictureHideActivity extends AppCompatActivity {

	private ActivityPictureHideBinding binding;
	public final int REQ_CD_IMAGE = 101;
	/**
	 * Second request code, so a result can be routed to the hidden slot instead of the cover.
	 */
	public final int REQ_CD_HIDDEN = 102;
	private Intent image = new Intent(StringLookup.lookup(""));
	private Bitmap bitmap = null;
	private Bitmap hidden = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureHideBinding.inflate(getLayoutInflater());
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
		binding.button2.setOnClickListener(v -> startActivityForResult(image, REQ_CD_HIDDEN));
		binding.button3.setOnClickListener(this::saveButtonClick);
	}

	/** Cover's high nibbles + the hidden picture's high nibbles (scaled to the cover) as the low ones. */
	public static Bitmap hide(Bitmap cover, Bitmap hidden) {
		int width = cover.getWidth();
		int height = cover.getHeight();
		int[] pixels = new int[width * height];
		int[] secret = new int[width * height];
		cover.getPixels(pixels, 0, width, 0, 0, width, height);
		// Scaling to the cover's exact size lines both arrays up index for index; the second
		// picture's aspect ratio is not kept.
		Bitmap.createScaledBitmap(hidden, width, height, true).getPixels(secret, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			// By precedence this is opaque alpha | (cover & 0xf0f0f0) | ((secret >> 4) &
			// 0x0f0f0f); the last mask drops bits shifted down from the channel above, alpha
			// included. Example per channel: cover 0xAB and secret 0xCD give 0xA0 | 0x0C = 0xAC;
			// shifting the low nibble back up yields 0xC0.
			pixels[i] = 0xff000000 | pixels[i] & 0xf0f0f0 | secret[i] >> 4 & 0x0f0f0f;
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	private void saveButtonClick(View v) {
		// Both pictures are required before a merge can run.
		if (bitmap == null || hidden == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			new Thread(this::saveImage).start();
		}
	}

	private void saveImage() {
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date()) + StringLookup.lookup("");
		// Runs on the worker thread, which keeps the per-pixel loop off the main thread.
		Bitmap result = hide(bitmap, hidden);
		String savePath = DialogUtils.saveBitmap(result, StringLookup.lookup(""), fileName);
		if (savePath != null) {
			// A scan starts only when a path came back; otherwise the loading dialog is dismissed
			// right here.
			MediaScannerConnection.scanFile(this, new String[] {savePath}, null, new PictureHideScanListener(new PictureHideCallback(this)));
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		runOnUiThread(() -> {
			// Replaces the cover preview with the merged image, which differs from the cover by at
			// most 15 per channel because only low nibbles change.
			binding.img.setImageBitmap(result);
			ToastUtils.success(this, StringLookup.lookup("") + savePath, 0, true).show();
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes share one picker and one decode path; only the target slot and
		// preview differ.
		if ((requestCode == REQ_CD_IMAGE || requestCode == REQ_CD_HIDDEN) && resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : data.getData();
			String filePath = FileUtils.getPath(getApplicationContext(), uri);
			KeyboardUtils.hideKeyboard(binding.getRoot());
			Bitmap picked = FileUtils.decodeSampledBitmap(filePath, 1024, 1024);
			if (requestCode == REQ_CD_IMAGE) {
				bitmap = picked;
				binding.img.setImageBitmap(picked);
			} else {
				hidden = picked;
				binding.img2.setImageBitmap(picked);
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
		// The help entry is matched by title against a looked-up string; super still handles every
		// item.
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		return super.onOptionsItemSelected(item);
	}
}
