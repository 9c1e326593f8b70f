/*
 * Lets the user pick an image, turns it into a grey version, shows it and saves it to storage. The
 * picker result is decoded, greyed in convertGreyImg and kept in the bitmap field, which the save
 * path reads. Saving shows a loading dialog and runs on a new thread through SaveRunnable;
 * saveImage writes the file, and the media scan callback broadcasts the file's uri and closes the
 * dialog, while a path toast is posted back to the UI thread. The listener and runnable classes
 * call the private methods through the static handle methods, passing this activity as owner.
 */
package com.ralverel.toolbox.activity;

import task.SaveRunnable;

import android.app.Activity;
import android.content.ClipData;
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
import com.ralverel.toolbox.databinding.ActivityPictureGreyBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import common.ActivityClickListener;
import strings.StringLookup;

import helper.FabClickListener;
import ui.KeyboardUtils;
import helper.NavigationClickListener;
import helper.ScanCompletedListener;

import toast.ToastUtils;

import util.DialogUtils;
import util.FileUtils;

public class PictureGreyActivity extends AppCompatActivity {
	
	private ActivityPictureGreyBinding binding;
	/**
	 * Matched in onActivityResult so only the picker's result is handled.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent reused for every pick; onCreate sets its type and a boolean extra before
	 * any click can start it.
	 */
	private Intent image = new Intent(StringLookup.lookup(""));
	/**
	 * Stays null until an image is picked; saveButtonClick refuses to save while it is null.
	 */
	private Bitmap bitmap = null;
	
	
	private void goBack(View _view) {
		onBackPressed();
	}
	
	
	private void pickImage(View _view) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	private void onMediaScanned(String filePath, Uri uri) {
		// Last step of a successful save: broadcasts the scanned uri, then closes the loading
		// dialog that saveButtonClick opened.
		Intent mediaScanIntent = new Intent (StringLookup.lookup("")); 
		mediaScanIntent.setData(uri); 
		sendBroadcast(mediaScanIntent);
		DialogUtils.loadingDialog.dismiss();
	}
	
	
	private void showPathToast(String filePath) {
		// Reached through runOnUiThread in saveImage, because saveImage itself runs off the main
		// thread and the toast must be shown on the UI thread.
		ToastUtils.showSuccess(this, StringLookup.lookup("") + filePath, 0, true).show();
	}
	
	
	/**
	 * Runs on the worker thread; the saver returns the written path or null. On success the dialog
	 * is closed later in onMediaScanned, on null it is closed here, and in both cases the path
	 * toast is posted.
	 */
	private void saveImage() {
		String fileName = StringLookup.lookup("");
		StringBuilder pathBuilder = new StringBuilder().append(StringLookup.lookup(""));
		String _savePath = util.DatedBitmapSaver.save(new SimpleDateFormat(StringLookup.lookup("")), pathBuilder, "", bitmap, fileName);
		if (_savePath != null) {
			// Null MIME types let the scanner infer the type from the file extension;
			// ScanCompletedListener leads back to onMediaScanned.
			MediaScannerConnection.scanFile(this, new String[] {_savePath}, null, new ScanCompletedListener(this));
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		runOnUiThread(() -> handleShowPathToast(this, _savePath));
	}
	
	
	private void saveButtonClick(View v) {
		if (bitmap == null) {
			ToastUtils.showError(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			// Writing the file on a separate thread keeps the main thread free while the loading
			// dialog is up.
			new Thread(new SaveRunnable(this)).start();
		}
	}
	
	
	// Static entry points used by the listener and runnable classes
	public static void handleSave(com.ralverel.toolbox.activity.PictureGreyActivity owner) {
owner.saveImage();
}
	
	
	public static void handleSaveButtonClick(com.ralverel.toolbox.activity.PictureGreyActivity owner, android.view.View view) {
owner.saveButtonClick(view);
}
	
	
	public static void handleShowPathToast(com.ralverel.toolbox.activity.PictureGreyActivity owner, java.lang.String filePath) {
owner.showPathToast(filePath);
}
	
	
	public static void handleBackClick(com.ralverel.toolbox.activity.PictureGreyActivity owner, android.view.View b) {
owner.goBack(b);
}
	
	
	public static void handleMediaScanned(com.ralverel.toolbox.activity.PictureGreyActivity owner, java.lang.String filePath, android.net.Uri uri) {
owner.onMediaScanned(filePath, uri);
}
	
	
	public static void handlePickImageClick(com.ralverel.toolbox.activity.PictureGreyActivity owner, android.view.View view) {
owner.pickImage(view);
}
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_IMAGE:
			// Cancelled or failed picks leave the current bitmap and image view unchanged.
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
				
				// A multi-selection arrives as ClipData and every path is collected, but only the
				// first one is decoded below.
				if (_data.getClipData() != null) {
					for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
						ClipData.Item _item = _data.getClipData().getItemAt(_index);
						_filePath.add(FileUtils.getPath(getApplicationContext(), _item.getUri()));
					}
				}
				else {
					_filePath.add(FileUtils.getPath(getApplicationContext(), _data.getData()));
				}
				KeyboardUtils.hideKeyboard(binding.getRoot());
				binding.img.setVisibility(View.VISIBLE);
				// Decoded with a 1024 by 1024 requested size, and the grey copy replaces whatever
				// bitmap was held before.
				bitmap = convertGreyImg(FileUtils.decodeSampledBitmap(_filePath.get((int)(0)), 1024, 1024));
				binding.img.setImageBitmap(bitmap);
			}
			}
			break;
			default:
			break;
		}
	}
	
	
	/**
	 * Reads every pixel into a row-major array (index width * row + col), replaces each pixel with
	 * one grey value and writes the array into a new ARGB_8888 bitmap, leaving the source bitmap
	 * untouched.
	 */
	public static Bitmap convertGreyImg(Bitmap img) {
		int width = img.getWidth();
		int height = img.getHeight();
		int[] pixels = new int[width * height];
		img.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int color = pixels[width * row + col];
				// The masks drop the alpha byte, so transparent pixels come out opaque.
				int red = (color & 0xFF0000) >> 16;
				int green = (color & 0xFF00) >> 8;
				int blue = color & 0xFF;
				// Weighted luminance, written back as opaque grey
				int grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
				grey = 0xff000000 | grey << 16 | grey << 8 | grey;
				pixels[width * row + col] = grey;
			}
		}
		Bitmap imgcopy = Bitmap
		.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		imgcopy.setPixels(pixels, 0, width, 0, 0, width, height);
		return imgcopy;
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The binding is inflated before any other step here uses it.
		binding = ActivityPictureGreyBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.colorPrimary);
		immersionBar.navigationBarColor(R.color.status_white);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		binding.toolBar.setTitle(StringLookup.lookup(""));
		
		setSupportActionBar(binding.toolBar);
		Objects.requireNonNull(getSupportActionBar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
		getSupportActionBar().setHomeButtonEnabled(true);
		
		binding.toolBar.setNavigationOnClickListener(new FabClickListener(this));
		
		image.setType(StringLookup.lookup(""));
		image.putExtra(StringLookup.lookup(""), true);
		
		binding.button1.setOnClickListener(new ActivityClickListener(this));
		
		binding.button2.setOnClickListener(new NavigationClickListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the item whose title matches the looked-up text opens the link dialog; every
		// selection still goes on to the superclass.
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showLinkDialog(PictureGreyActivity.this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		
		return super.onOptionsItemSelected(item);
	}
}
