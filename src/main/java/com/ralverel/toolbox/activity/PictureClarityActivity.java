/*
 * Lets the user pick one image, sharpens it with the static sharpen filter as soon as it is
 * decoded, previews the result and saves it on request. The sharpened bitmap is the state shared
 * between onActivityResult and the save path, so saving works only after a pick. Saving runs on a
 * worker thread: DialogUtils writes the file, the media scanner is told about it, and the loading
 * dialog is dismissed after the scan, or at once when no path came back; a toast with the path is
 * posted back to the UI thread.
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
import com.ralverel.toolbox.databinding.ActivityPictureClarityBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;

/** 图片清晰化: a 3x3 sharpen convolution **/
public class PictureClarityActivity extends AppCompatActivity {

	private ActivityPictureClarityBinding binding;
	/**
	 * Request code that ties the picker result back to this screen; onActivityResult ignores
	 * results carrying any other code.
	 */
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	/**
	 * Holds the sharpened image, not the original; null until a pick succeeds, which
	 * saveButtonClick checks.
	 */
	private Bitmap bitmap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureClarityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color).navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
		binding.toolBar.setTitle(StringLookup.lookup(""));
		// Must run before the getSupportActionBar calls so they act on this toolbar.
		setSupportActionBar(binding.toolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
		image.setType(StringLookup.lookup(""));
		image.putExtra(StringLookup.lookup(""), true);
		binding.button1.setOnClickListener(v -> startActivityForResult(image, REQ_CD_IMAGE));
		binding.button2.setOnClickListener(this::saveButtonClick);
	}

	/** Sharpens with the kernel 0 -1 0 / -1 5 -1 / 0 -1 0; the border pixels stay as they are. */
	public static Bitmap sharpen(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] in = new int[width * height];
		src.getPixels(in, 0, width, 0, 0, width, height);
		// Cloning keeps the one-pixel border unchanged, and every neighbour read comes from the
		// untouched input, so earlier outputs never feed later ones.
		int[] out = in.clone();
		// Starting at 1 and stopping one short of each edge keeps i - 1, i + 1, i - width and i +
		// width inside the array; an image narrower or shorter than 3 pixels comes back as an
		// unchanged copy.
		for (int y = 1; y < height - 1; y++) {
			for (int x = 1; x < width - 1; x++) {
				int i = y * width + x;
				// Alpha is forced opaque; the source alpha is not carried over.
				int color = 0xff000000;
				// Shifts 0, 8 and 16 select blue, green and red in the ARGB int.
				for (int shift = 0; shift <= 16; shift += 8) {
					// Example: centre 100 with neighbours 80, 90, 110 and 120 gives 500 - 400 =
					// 100, unchanged; centre 200 with all neighbours 100 gives 1000 - 400 = 600,
					// clamped to 255 below.
					int value = 5 * (in[i] >> shift & 0xff) - (in[i - 1] >> shift & 0xff) - (in[i + 1] >> shift & 0xff)
							- (in[i - width] >> shift & 0xff) - (in[i + width] >> shift & 0xff);
					// Clamping to 0..255 keeps a negative or oversized value from spilling into
					// another channel's bits.
					color |= Math.max(0, Math.min(255, value)) << shift;
				}
				out[i] = color;
			}
		}
		return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
	}

	private void saveButtonClick(View v) {
		if (bitmap == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			// The write runs off the main thread; the dialog shown just before is dismissed by
			// saveImage or onMediaScanned.
			new Thread(this::saveImage).start();
		}
	}

	private void saveImage() {
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date()) + StringLookup.lookup("");
		String savePath = DialogUtils.saveBitmap(bitmap, StringLookup.lookup(""), fileName);
		if (savePath != null) {
			// On success the dialog stays up until the scan callback dismisses it.
			MediaScannerConnection.scanFile(this, new String[] {savePath}, null, this::onMediaScanned);
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		// Toasts must be shown on the UI thread, hence runOnUiThread from this worker.
		runOnUiThread(() -> ToastUtils.success(this, StringLookup.lookup("") + savePath, 0, true).show());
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
			// When the picker returns ClipData only its first item is used; otherwise the single
			// data URI is taken.
			Uri uri = data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : data.getData();
			String filePath = FileUtils.getPath(getApplicationContext(), uri);
			KeyboardUtils.hideKeyboard(binding.getRoot());
			binding.img.setVisibility(View.VISIBLE);
			// Sharpening happens once here, so the preview and the saved file are the same bitmap.
			bitmap = sharpen(FileUtils.decodeSampledBitmap(filePath, 1024, 1024));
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
		// The help entry is matched by its title text against a looked-up string; a match opens a
		// message dialog, and super still handles every item.
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		return super.onOptionsItemSelected(item);
	}
}
