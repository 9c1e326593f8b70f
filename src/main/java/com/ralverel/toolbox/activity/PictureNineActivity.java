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
import com.ralverel.toolbox.databinding.ActivityPictureNineBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;

/** 九宫格切图: the photo cut into 3x3 squares, saved as nine files **/
public class PictureNineActivity extends AppCompatActivity {

	private ActivityPictureNineBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	private Bitmap bitmap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureNineBinding.inflate(getLayoutInflater());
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
		String fileName = StringLookup.lookup("") + new SimpleDateFormat(StringLookup.lookup("")).format(new Date());
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3;
		int left = (bitmap.getWidth() - side * 3) / 2;
		int top = (bitmap.getHeight() - side * 3) / 2;
		ArrayList<String> saved = new ArrayList<>();
		for (int index = 0; index < 9; index++) {
			Bitmap piece = Bitmap.createBitmap(bitmap, left + index % 3 * side, top + index / 3 * side, side, side);
			String savePath = DialogUtils.saveBitmap(piece, StringLookup.lookup(""), fileName + "_" + (index + 1) + StringLookup.lookup(""));
			if (savePath != null) {
				saved.add(savePath);
			}
		}
		if (saved.isEmpty()) {
			DialogUtils.loadingDialog.dismiss();
		} else {
			MediaScannerConnection.scanFile(this, saved.toArray(new String[0]), null, this::onMediaScanned);
		}
		String folder = saved.isEmpty() ? null : new File(saved.get(0)).getParent();
		runOnUiThread(() -> ToastUtils.success(this, StringLookup.lookup("") + folder, 0, true).show());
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
