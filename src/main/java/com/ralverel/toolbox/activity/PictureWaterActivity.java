package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureWaterBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;
import utils.WatermarkUtils;

/** 图片水印: the typed text drawn on the photo through WatermarkUtils **/
public class PictureWaterActivity extends AppCompatActivity {

	private ActivityPictureWaterBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	private Bitmap bitmap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureWaterBinding.inflate(getLayoutInflater());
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
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				binding.textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void saveButtonClick(View v) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError(StringLookup.lookup(""));
			binding.textInputLayout.setErrorEnabled(true);
		} else if (bitmap == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			DialogUtils.showLoading(this);
			String text = String.valueOf(binding.textInputEditText.getText());
			int size = binding.seekbar1.getProgress();
			new Thread(() -> saveImage(text, size)).start();
		}
	}

	private void saveImage(String text, int size) {
		Bitmap marked = WatermarkUtils.drawText(bitmap, Color.WHITE, text, size);
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date()) + StringLookup.lookup("");
		String savePath = DialogUtils.saveBitmap(marked, StringLookup.lookup(""), fileName);
		if (savePath != null) {
			MediaScannerConnection.scanFile(this, new String[] {savePath}, null, this::onMediaScanned);
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		runOnUiThread(() -> {
			binding.img.setImageBitmap(marked);
			ToastUtils.success(this, StringLookup.lookup("") + savePath, 0, true).show();
		});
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
		if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
			DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
		}
		return super.onOptionsItemSelected(item);
	}
}
