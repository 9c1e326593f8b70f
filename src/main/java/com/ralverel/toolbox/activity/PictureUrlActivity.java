/*
 * Picks an image path, uploads that file and shows the string the server returns, which can be
 * copied to the clipboard. onActivityResult writes the chosen path into the lj field and reveals
 * its card. submitUrl reads the path back from lj, wraps the file in a one-item upload list and
 * runs the request asynchronously. On success the response text is shown in textView inside card1;
 * copyResult copies whatever textView holds.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureUrlBinding;

import java.io.File;
import java.util.ArrayList;

import callback.HttpCallback;
import okhttp3.Call;
import request.HttpRequestCall;
import request.UploadRequest;
import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import upload.UploadFile;
import util.DialogUtils;
import util.FileUtils;

/** 图片外域获取 **/
public class PictureUrlActivity extends AppCompatActivity {

	private ActivityPictureUrlBinding binding;
	
	private String path = "";
	
	/**
	 * Matched in onActivityResult to recognise the picker's result.
	 */
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.get(""));
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureUrlBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		
		
		// system bar appearance
		ImmersionBar bar = ImmersionBar.with(this);
		bar.statusBarDarkFont(true);
		bar.statusBarColor(R.color.bg_color);
		bar.navigationBarColor(R.color.bg_color2);
		bar.fitsSystemWindows(true);
		bar.init();
		
		binding.toolBar.setTitle(StringLookup.get(""));
		setSupportActionBar(binding.toolBar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(v -> {onBackPressed();});
		
		
		
		// Configures the picker intent before button1 can launch it.
		image.setType(StringLookup.get(""));
		image.putExtra(StringLookup.get(""),true);
		
		binding.button1.setOnClickListener(v -> pickImage(PictureUrlActivity.this, v));
		binding.button2.setOnClickListener(v -> submitUrl(PictureUrlActivity.this, v));
		binding.card3.setOnClickListener(v -> copyResult(PictureUrlActivity.this, v));
	}
	
	// uploads the chosen image and shows the returned link
	public static void submitUrl(final PictureUrlActivity _activity, View _view) {
		// lj holds the path set by onActivityResult; uploading is refused while it is empty.
		if (TextUtils.isEmpty(_activity.binding.lj.getText().toString())) {
			ToastUtils.error(_activity, StringLookup.get(""), 0, true).show();
		} else {
			DialogUtils.showLoadingDialog(_activity);
			
			String url = StringLookup.get("");
			// The upload name is the path's last segment, e.g. /storage/a/b.png gives b.png.
			final String fileName = new File(String.valueOf(_activity.binding.lj.getText())).getName();
			ArrayList<UploadFile> listFile = new ArrayList<>();
			listFile.add(new UploadFile(StringLookup.get(""), fileName, new File(String.valueOf(_activity.binding.lj.getText()))));
			// Only the target url and the file list are supplied to the request.
			UploadRequest param = new UploadRequest(url, null , null , null , listFile , 0);
			HttpRequestCall upload = new HttpRequestCall(param);
			upload.execute(new HttpCallback() {
					@Override
					public void onResponse(final Object _response, final int _id) {
						// The response is cast to String and shown as is, with card1 revealed to
						// hold it.
						final String _filePath = (String)_response;
						DialogUtils.loadingDialog.dismiss();
						
						KeyboardUtils.hideSoftInput(_activity.binding.getRoot());
						
						_activity.binding.card1.setVisibility(View.VISIBLE);
						_activity.binding.textView.setText(_filePath);
					}
					
					@Override
					public void onError(final Call _call, final Exception _e, final int _id) {
						// The exception text is shown in an error dialog, and the loading dialog
						// is closed so the screen isn't left blocked.
						DialogUtils.showErrorDialog(_activity, "", _e.toString());
						DialogUtils.loadingDialog.dismiss();
					}
				});
		}
	}
	
	public static void goBack(final PictureUrlActivity _activity, View _view) {
		_activity.onBackPressed();
	}
	
	public static void pickImage(final PictureUrlActivity _activity, View _view) {
		_activity.startActivityForResult(_activity.image, _activity.REQ_CD_IMAGE);
	}
	
	public static void copyResult(final PictureUrlActivity _activity, final View _v) {
		((ClipboardManager)_v.getContext().getSystemService(StringLookup.get(""))).setPrimaryClip(ClipData.newPlainText(StringLookup.get(""), _activity.binding.textView.getText().toString()));
		ToastUtils.success(_activity, StringLookup.get(""), 0, true).show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
			case REQ_CD_IMAGE:
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				
				if (data != null) {
					// Several selected files arrive as ClipData. All paths are gathered, but only
					// the first is used.
					if (data.getClipData() != null) {
						for (int _index = 0; _index < data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = data.getClipData().getItemAt(_index);
							final String docPath = FileUtils.getPath(getApplicationContext(), _item.getUri());
							_filePath.add(docPath);
						}
					}
					else {
						final String docPath = FileUtils.getPath(getApplicationContext(), data.getData());
						_filePath.add(docPath);
					}
					KeyboardUtils.hideSoftInput(binding.getRoot());
					binding.card.setVisibility(View.VISIBLE);
					// lj is the only place the chosen path is kept, so submitUrl uploads whatever
					// it contains at click time.
					binding.lj.setText(_filePath.get((int)(0)));
					
					
				}
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		getMenuInflater().inflate(R.menu.menu, _menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		
		// The item is matched by title text to show the info dialog, and super still handles the
		// item.
		if (((String) _item.getTitle()).equals(StringLookup.get(""))) {
			DialogUtils.showInfoDialog(this, StringLookup.get(""), StringLookup.get(""));
		}
		return super.onOptionsItemSelected(_item);
	}
	
	
}
