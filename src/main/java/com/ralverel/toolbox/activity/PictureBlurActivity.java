/*
 * Lets the user pick an image, shows a blurred copy of it with Blurry at the radius set on the
 * seek bar, and saves that blurred copy. The picked file is decoded once into the bitmap field,
 * and every blur is computed from that unblurred bitmap, so changing the radius never blurs an
 * already blurred image. Saving takes the bitmap from the ImageView, writes it on a worker thread,
 * hands the path to the media scanner with ScanCompletedListener, and shows the path in a toast.
 * Listener classes reach the private handlers through the static methods, which take the activity
 * explicitly.
 */
package com.ralverel.toolbox.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureBlurBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;
import strings.StringLookup;
import common.ViewClickListener;
import helper.FabClickListener;
import ui.KeyboardUtils;
import helper.NavigationClickListener;
import helper.ScanCompletedListener;
import toast.ToastUtils;
import util.DialogUtils;
import util.FileUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity extends AppCompatActivity {
	
	private ActivityPictureBlurBinding binding;
	
	/**
	 * Request code used when launching the picker and checked in onActivityResult.
	 */
	public final int REQ_CD_IMAGE = 101;
	
	/**
	 * Picker intent built once, given its type and a boolean extra in initialize, and reused for
	 * every pick.
	 */
	private Intent image = new Intent(StringLookup.get(""));
	
	/**
	 * Unblurred source image; while it is null the seek bar does nothing and the save button shows
	 * an error instead of saving.
	 */
	private Bitmap bitmap = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureBlurBinding.inflate(getLayoutInflater());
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
		// requireNonNull would throw if no action bar were set; setSupportActionBar just above
		// supplies one.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(new NavigationClickListener(this));
		image.setType(StringLookup.get(""));
		image.putExtra(StringLookup.get(""), true);
		binding.button1.setOnClickListener(new FabClickListener(this));
		binding.button2.setOnClickListener(new ViewClickListener(this));
		binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener(){
			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
				// The blur is redone only when the user releases the thumb, not on every progress
				// step, and async keeps it off the main thread.
				if(bitmap!=null){
					PictureBlurActivity activity = PictureBlurActivity.this;
					Blurry.with(activity).radius(binding.seekbar1.getProgress()).async().from(bitmap).into(binding.img);
					
				}
			}
			
			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				
			}
			
			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
				
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help,menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The clicked item is matched by its title text, and a match opens the help message
		// dialog.
		if (((String) item.getTitle()).equals(StringLookup.get(""))) {
			DialogUtils.showMessage(this, StringLookup.get(""), StringLookup.get(""));
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			case REQ_CD_IMAGE:
				if (_resultCode == RESULT_OK) {
					ArrayList<String> _filePath = new ArrayList<> ();
					if (_data != null) {
						if (_data.getClipData() != null) {
							// With multiple selection the result arrives as ClipData, and every
							// item is turned into a path; with a single pick only getData is used.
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
						// Only the first collected path is decoded, bounded by the 1024 by 1024
						// limits, so a multi-pick still shows one image.
						bitmap = FileUtils.decodeSampledBitmap(_filePath.get((int)(0)), 1024, 1024);
						// The new image is blurred at once at the seek bar's current radius.
						Blurry.with(PictureBlurActivity.this).radius(binding.seekbar1.getProgress()).async().from(bitmap).into(binding.img);
					}
				}
				break;
			default:
				break;
		}
		
	}
	
	
	// Entry points used by the listener classes of this screen
	public static void showToast(final PictureBlurActivity activity, final String str) {
		activity.doShowToast(str);
	}
	
	public static void goBack(final PictureBlurActivity activity, final View v) {
		activity.doGoBack(v);
	}
	
	public static void saveBitmap(final PictureBlurActivity activity) {
		activity.doSaveBitmap();
	}
	
	public static void notifyMediaScanned(final PictureBlurActivity activity, final String path, final Uri uri) {
		activity.doNotifyMediaScanned(path, uri);
	}
	
	public static void pickImage(final PictureBlurActivity activity, final View v) {
		activity.doPickImage(v);
	}
	
	public static void saveButtonClick(final PictureBlurActivity activity, final View v) {
		activity.doSaveButtonClick(v);
	}
	
	private void doGoBack(View v) {
		onBackPressed();
	}
	
	private void doPickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	private void doNotifyMediaScanned(final String path, final Uri uri) {
		Intent _intent = new Intent(StringLookup.get(""));
		_intent.setData(uri);
		sendBroadcast(_intent);
		// Closes the loading dialog that doSaveButtonClick opened.
		DialogUtils.loadingDialog.dismiss();
	}
	
	private void doShowToast(final String str) {
		ToastUtils.success(this, StringLookup.get("") + str, 0, true).show();
	}
	
	private void doSaveBitmap() {
		// Saves the blurred image shown in the view, not the unblurred bitmap field; the cast
		// assumes Blurry left a BitmapDrawable there.
		Bitmap _bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
		String _folder = StringLookup.get("");
		StringBuilder _fileName = new StringBuilder().append(StringLookup.get(""));
		String _filePath = util.DatedBitmapSaver.save(new SimpleDateFormat(StringLookup.get("")), _fileName, "", _bitmap, _folder);
		if (_filePath != null) {
			// On success the listener is handed the scan result and the dialog stays open; when
			// the write fails it is closed here.
			MediaScannerConnection.scanFile(this, new String[]{ _filePath }, null, new ScanCompletedListener(this));
		}
		else {
			DialogUtils.loadingDialog.dismiss();
		}
		// This method runs on the worker thread started in doSaveButtonClick, so the toast is
		// posted to the UI thread; a null path is shown as "null".
		runOnUiThread(() -> showToast(this, _filePath));
	}
	
	private void doSaveButtonClick(View v) {
		if(bitmap==null){
			ToastUtils.error(this, StringLookup.get(""), 0, true).show();
		}else {
			// The dialog is shown before the thread starts so that it exists when the save path
			// dismisses it.
			DialogUtils.showLoading(this);
			new Thread(() -> saveBitmap(this)).start();
		}
	}
	
}
