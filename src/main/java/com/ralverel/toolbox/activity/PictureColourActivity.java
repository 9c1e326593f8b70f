/*
 * Lets the user pick a photo, uploads its file through an UploadRequest, and shows one entry of
 * the JSON map that comes back. PictureColourCallback parses the answer and calls back into
 * showColours or showError on this activity, so both must stay public. The picked path is the only
 * state kept between picking and uploading, and the loading dialog spans the request until one of
 * those two methods dismisses it.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureColourBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import request.HttpRequestCall;
import request.UploadRequest;
import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import upload.UploadFile;
import util.DialogUtils;
import util.FileUtils;

/** 图片颜色: the photo is sent to a colour service whose address is hidden; its JSON map answer is shown **/
public class PictureColourActivity extends AppCompatActivity {

	private ActivityPictureColourBinding binding;
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.lookup(""));
	/**
	 * Path resolved from the picked URI; uploadClick refuses to start while it is null.
	 */
	private String path = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureColourBinding.inflate(getLayoutInflater());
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
		binding.button2.setOnClickListener(this::uploadClick);
	}

	private void uploadClick(View v) {
		if (path == null) {
			ToastUtils.error(this, StringLookup.lookup(""), 0, true).show();
		} else {
			// Shown before the request; showColours and showError both dismiss it.
			DialogUtils.showLoading(this);
			File file = new File(path);
			ArrayList<UploadFile> files = new ArrayList<>();
			// A single file entry named by a looked-up field name, carrying the picked file's own
			// name.
			files.add(new UploadFile(StringLookup.lookup(""), file.getName(), file));
			// The callback gets this activity so it can hand back the parsed map or the error.
			new HttpRequestCall(new UploadRequest(StringLookup.lookup(""), null, null, null, files, 0)).execute(new PictureColourCallback(this));
		}
	}

	/**
	 * Receives the map parsed by PictureColourCallback and shows only the value under one
	 * looked-up key; String.valueOf turns a missing key into the text null.
	 */
	public void showColours(HashMap<String, Object> colours) {
		DialogUtils.loadingDialog.dismiss();
		binding.textView.setText(String.valueOf(colours.get(StringLookup.lookup(""))));
	}

	/**
	 * Shared error path: ends the loading state, then shows the exception's toString in an error
	 * dialog.
	 */
	public void showError(Exception e) {
		DialogUtils.loadingDialog.dismiss();
		DialogUtils.showErrorDialog(this, "", e.toString());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : data.getData();
			// Replacing the path means a later upload sends the newest pick.
			path = FileUtils.getPath(getApplicationContext(), uri);
			KeyboardUtils.hideKeyboard(binding.getRoot());
			binding.img.setVisibility(View.VISIBLE);
			binding.img.setImageBitmap(FileUtils.decodeSampledBitmap(path, 1024, 1024));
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
