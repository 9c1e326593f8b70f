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
import com.ralverel.toolbox.databinding.ActivityPicturePixelBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/** 图片像素化: a mosaic whose block size is the slider value **/
public class PicturePixelActivity extends AppCompatActivity {

	private ActivityPicturePixelBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	private Bitmap source = null;
	private Bitmap bitmap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPicturePixelBinding.inflate(getLayoutInflater());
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
		binding.button2.setOnClickListener(this::saveButtonClick);
		binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				showMosaic();
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
			}
		});
	}

	/** Fills each block x block square with the mean colour of its pixels. */
	public static Bitmap mosaic(Bitmap src, int block) {
		int width = src.getWidth();
		int height = src.getHeight();
		int size = Math.max(1, block);
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int top = 0; top < height; top += size) {
			for (int left = 0; left < width; left += size) {
				int bottom = Math.min(top + size, height);
				int right = Math.min(left + size, width);
				long red = 0, green = 0, blue = 0;
				for (int y = top; y < bottom; y++) {
					for (int x = left; x < right; x++) {
						int color = pixels[y * width + x];
						red += color >> 16 & 0xff;
						green += color >> 8 & 0xff;
						blue += color & 0xff;
					}
				}
				int count = (bottom - top) * (right - left);
				int mean = 0xff000000 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
				for (int y = top; y < bottom; y++) {
					for (int x = left; x < right; x++) {
						pixels[y * width + x] = mean;
					}
				}
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	private void showMosaic() {
		if (source != null) {
			bitmap = mosaic(source, binding.seekbar1.getProgress());
			binding.img.setImageBitmap(bitmap);
		}
	}

	private void saveButtonClick(View v) {
		if (bitmap == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			new Thread(this::saveImage).start();
		}
	}

	private void saveImage() {
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date()) + StringLookup.lookup("");
		String savePath = DialogUtils.saveBitmap(bitmap, StringLookup.lookup(""), fileName);
		if (savePath != null) {
			MediaScannerConnection.scanFile(this, new String[] {savePath}, null, this::onMediaScanned);
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		runOnUiThread(() -> ToastUtils.success(this, StringLookup.lookup("") + savePath, 0, true).show());
	}

	private void onMediaScanned(String filePath, Uri uri) {
		Intent mediaScanIntent = new Intent(StringLookup.lookup(""));
		mediaScanIntent.setData(uri);
		sendBroadcast(mediaScanIntent);
		DialogUtils.loadingDialog.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : data.getData();
			String filePath = FileUtils.getPath(getApplicationContext(), uri);
			KeyboardUtils.hideKeyboard(binding.getRoot());
			binding.img.setVisibility(View.VISIBLE);
			source = FileUtils.decodeSampledBitmap(filePath, 1024, 1024);
			showMosaic();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		return super.onOptionsItemSelected(item);
	}
}
