/*
 * Lets the user pick an image and preview it re-encoded as JPEG at the slider's quality, with the
 * encoded size in bytes beside it. Two pieces of state work together: the decoded source bitmap,
 * re-encoded on every pick and slider change, and the latest JPEG bytes, which the save button
 * writes. Saving runs on a worker thread that writes those bytes to a folder under
 * FileUtils.getStoragePath, asks the media scanner to index the file, and posts a toast with the
 * path.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureCompressBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/** 图片压缩: JPEG at the slider quality, its size shown **/
public class PictureCompressActivity extends AppCompatActivity {

	private ActivityPictureCompressBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	/**
	 * Decoded original; every encode starts from here, so quality changes never stack.
	 */
	private Bitmap source = null;
	/**
	 * Bytes of the latest encoding, so the saved file is exactly what the preview shows; null
	 * until the first encode.
	 */
	private byte[] jpeg = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureCompressBinding.inflate(getLayoutInflater());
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
				// Every change, whether from the user or not, triggers a full re-encode on the
				// main thread.
				showCompressed();
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
			}
		});
	}

	private void showCompressed() {
		// Slider moves before any pick do nothing.
		if (source != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The slider progress is passed as the JPEG quality, which Bitmap.compress takes in
			// 0..100.
			source.compress(Bitmap.CompressFormat.JPEG, binding.seekbar1.getProgress(), out);
			jpeg = out.toByteArray();
			// Decoding the bytes back shows the compression artefacts rather than the untouched
			// source.
			binding.img.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
			// Example: a 48213-byte encoding shows as 48213 B.
			binding.textView.setText(jpeg.length + " B");
		}
	}

	private void saveButtonClick(View v) {
		if (jpeg == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			new Thread(this::saveImage).start();
		}
	}

	private void saveImage() {
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date());
		File folder = new File(FileUtils.getStoragePath(), StringLookup.lookup(""));
		File file = new File(folder, fileName + ".jpg");
		String savePath = null;
		// Creates the folder and any missing parents before the file is opened.
		folder.mkdirs();
		// try-with-resources closes the stream; savePath is set only after the write, so it stays
		// null on an IOException.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(jpeg);
			savePath = file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (savePath != null) {
			// On success the dialog stays up until onMediaScanned dismisses it; on failure it is
			// dismissed at once.
			MediaScannerConnection.scanFile(this, new String[] {savePath}, null, this::onMediaScanned);
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		// savePath is reassigned above, so it is not effectively final; this copy is what the
		// lambda may capture.
		String shown = savePath;
		runOnUiThread(() -> ToastUtils.success(this, StringLookup.lookup("") + shown, 0, true).show());
	}

	private void onMediaScanned(String filePath, Uri uri) {
		// Broadcasts the scanned file's URI under a looked-up action, then ends the loading state
		// begun in saveButtonClick.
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
			// Setting source before showCompressed makes the first preview appear straight after
			// the pick, at the slider's current quality.
			source = FileUtils.decodeSampledBitmap(filePath, 1024, 1024);
			showCompressed();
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
