/*
 * Lets the user pick an image, type a caption, choose a colour and a slider value, then draws that
 * text onto the image and saves it as a PNG. pickImage launches the picker, and onActivityResult
 * records the source file in imgPath and a small preview bitmap. startConversion checks that text
 * and an image exist, then starts an ImageWriteThread. The thread decodes the full source file,
 * draws the text, writes the PNG to getOutputFile() and posts the bytes (or null) to the handler.
 * The handler, running on the main thread, shows the result, dismisses the loading dialog and asks
 * the media scanner to index the new file.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.colorpickerdialog.dialogs.ColorPickerDialog;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureTextBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.DialogUtils;
import util.FileUtils;
import utils.MediaScanner;
import utils.WatermarkUtils;

/** 图片加水印 **/
public class PictureTextActivity extends AppCompatActivity {

	private ActivityPictureTextBinding binding;
	
	/**
	 * Created in onCreate and handed to each ImageWriteThread, which is how worker results get
	 * back to the UI.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	/**
	 * Source file of the last picked image; getOutputFile() also takes the saved file's name from
	 * it.
	 */
	private File imgPath;
	/**
	 * Preview only, decoded at most about 1024x1024; startConversion uses it just to check that an
	 * image was picked, and the worker re-decodes imgPath at full size.
	 */
	private Bitmap bitmap;
	private ImageWriteThread convertThread;
	private boolean isFinish;
	/**
	 * Opaque black (alpha byte FF) until the picker changes it; it seeds the picker and is passed
	 * to the worker.
	 */
	private int color = 0xFF000000;
	
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringLookup.get(""));
	private String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Built lazily on the first successful save and reused for later ones.
	 */
	private MediaScanner mediaScanner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPictureTextBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		isFinish = false;
		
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
        
        
        // The picker intent is configured here, before any click on button1 can launch it.
        image.setType(StringLookup.get(""));
        image.putExtra(StringLookup.get(""),true);
		
		binding.button1.setOnClickListener(v -> pickImage(PictureTextActivity.this, v));
		binding.button2.setOnClickListener(v -> startConversion(PictureTextActivity.this, v));
		binding.ys.setOnClickListener(v -> showColorPicker(PictureTextActivity.this, v));
		
		binding.textInputEditText.addTextChangedListener(new TextWatcher () {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					// Clears the error that startConversion sets for empty text as soon as the
					// user starts editing.
					binding.textInputLayout.setErrorEnabled(false);
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
		
		// receives the rendered image bytes from ImageWriteThread; null means the write failed
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Code 1 is the only message ImageWriteThread sends, for both success and failure.
				if (msg.what == 1) {
					byte[] bytes = (byte[])msg.obj;
					if (bytes == null) {
						DialogUtils.loadingDialog.dismiss();
						ToastUtils.error(PictureTextActivity.this, StringLookup.get(""), 0, true).show();
						return;
					}
					isFinish = true;
					
					// Decodes the written bytes rather than reusing the preview, so the view shows
					// the full rendered output.
					binding.img.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
					DialogUtils.loadingDialog.dismiss();
					// getOutputFile() rebuilds the path from imgPath, giving the same file the
					// worker wrote to.
					ToastUtils.success(PictureTextActivity.this, StringLookup.get("")+getOutputFile().getAbsolutePath(), 0, true).show();
					
					if (mediaScanner == null) {
						mediaScanner = new MediaScanner(PictureTextActivity.this);
					}
					mediaScanner.scanFile(getOutputFile().getAbsolutePath(),StringLookup.get(""));
				}
			}
		};
	}
	
	/**
	 * Each with* call's result is cast back to ColorPickerDialog so the chain can continue. The
	 * dialog opens on the current colour and allows alpha, so a translucent colour can be chosen.
	 */
	public static void showColorPicker(final PictureTextActivity _activity, View _view) {
		((ColorPickerDialog)((ColorPickerDialog)((ColorPickerDialog)((ColorPickerDialog)((ColorPickerDialog)new ColorPickerDialog().withTitle(StringLookup.get("")))
				.withTheme(R.style.ColorPicker))
				.withAlphaEnabled(true)
				.withColor(_activity.color))
				.withPresets(0xFFF44336,0xFFE91E63,0xFF9C27B0,0xFF673AB7,0xFF3F51B5,0xFF2196F3,0xFF03A9F4,0xFF00BCD4,0xFF009688,0xFF4CAF50,0xFF8BC34A,0xFFCDDC39,0xFFFFEB3B,0xFFFFC107,0xFFFF9800,0xFFFF5722,0xFF795548,0xFF9E9E9E,0xFF607D8B)
				.withCornerRadius(16))
				.withListener((dialog, selectedColor) -> onColorSelected(_activity, dialog, selectedColor)))
				.show(_activity.getSupportFragmentManager(), StringLookup.get(""));
							
	}
	
	/**
	 * Stores the colour for the next conversion and previews it on the ys1 swatch.
	 */
	public static void onColorSelected(final PictureTextActivity _activity, final ColorPickerDialog _dialog,final int _color) {
		_activity.color = _color;
		_activity.binding.ys1.setBackgroundColor(_color);
	}
	
	public static void goBack(final PictureTextActivity _activity, View _view) {
		_activity.onBackPressed();
	}
	
	public static void pickImage(final PictureTextActivity _activity, View _view) {
		_activity.startActivityForResult(_activity.image, _activity.REQ_CD_IMAGE);
	}
	
	/**
	 * Text is checked before the image, so with neither present only the inline error shows.
	 * Caption, colour and slider value are read at click time.
	 */
	public static void startConversion(final PictureTextActivity _activity, View _view) {
		if (TextUtils.isEmpty(_activity.binding.textInputEditText.getText())) {
			_activity.binding.textInputLayout.setError(StringLookup.get(""));
			_activity.binding.textInputLayout.setErrorEnabled(true);
			
			
		} else {
			
			if (_activity.bitmap == null) {
				ToastUtils.error(_activity, StringLookup.get(""), 0, true).show();
				return;
			}
			
			DialogUtils.showLoadingDialog(_activity);
			
			File saved = _activity.getOutputFile();
			// `_activity.new` is needed because ImageWriteThread is an inner class and requires an
			// enclosing activity instance.
			_activity.convertThread = _activity.new ImageWriteThread(_activity.handler, _activity.imgPath, saved, _activity.color, String.valueOf(_activity.binding.textInputEditText.getText()), _activity.binding.seekbar1.getProgress());
			_activity.convertThread.start();
			
		}
		
	}
	
	/**
	 * Worker that does the decoding, drawing, compression and file writing off the main thread,
	 * using values fixed at construction.
	 */
	public class ImageWriteThread extends Thread {
		public Handler handler;
		public File sourceFile;
		public File outputFile;
		
		public String text;
		public int progress;
		public int color;
		
		@Override
		public void run() {
			Bitmap bitmap = WatermarkUtils.drawText(BitmapFactory.decodeFile(sourceFile.getAbsolutePath()), color, text, progress);
			
			
			FileOutputStream fos = null;
			ByteArrayOutputStream baos = null;
			try {
				fos = new FileOutputStream(outputFile);
				// Compressing to memory first lets the same bytes go both to the file and, via the
				// message, to the UI.
				baos = new ByteArrayOutputStream();
				// PNG is lossless, so Android ignores the quality value of 100 here.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] data = baos.toByteArray();
				fos.write(data, 0, data.length);
				fos.flush();
				
				handler.sendMessage(handler.obtainMessage(1, data));
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, such as failing to open the output file, sends null so the
				// handler reports an error and still closes the loading dialog.
				handler.sendMessage(handler.obtainMessage(1,null));
			}finally {
				// Each stream is closed in its own try, so a failure closing one does not skip the
				// other.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				
				}
				
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				
				}
			}
		}
		
		/**
		 * The parameters put colour before text, unlike the field order, so callers must pass them
		 * in this order.
		 */
		public ImageWriteThread(Handler _handler, File _sourceFile, File _outputFile, int _color, String _text, int _progeress) {
			handler = _handler;
			sourceFile = _sourceFile;
			outputFile = _outputFile;
			text = _text;
			progress = _progeress;
			color = _color;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
			
			case REQ_CD_IMAGE:
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				
				if (data != null) {
					// A multi-select result arrives as ClipData. Every path is collected, but only
					// index 0 is used, e.g. three picked images give a list of three and only the
					// first is loaded.
					if (data.getClipData() != null) {
						for (int _index = 0; _index < data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = data.getClipData().getItemAt(_index);
							String docPath = FileUtils.getPath(getApplicationContext(), _item.getUri());
							_filePath.add(docPath);
						}
					}
					else {
						String docPath = FileUtils.getPath(getApplicationContext(), data.getData());
						_filePath.add(docPath);
					}
					KeyboardUtils.hideSoftInput(binding.getRoot());
					binding.img.setVisibility(View.VISIBLE);
					imgPath = new File(_filePath.get((int)(0)));
					
					bitmap = FileUtils.decodeBitmap(_filePath.get((int)(0)), 1024, 1024);
					binding.img.setImageBitmap(bitmap);
					
				}
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Returns a file under external storage with the source's name, e.g. source photo.jpg gives
	 * folder/photo.jpg even though PNG bytes are written. Returns null if the folder can't be
	 * created. imgPath must already be set.
	 */
	private File getOutputFile() {
		File folder = new File(SDCARD + File.separator + StringLookup.get("") + File.separator + StringLookup.get(""));
		if (!folder.exists() && !folder.mkdirs()) {
			return null;
		}
		
		
		String fileName = imgPath.getName();
		File ret = new File(folder, fileName);
		return ret;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		getMenuInflater().inflate(R.menu.menu, _menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		
		// The item is matched by its title text, and the call still falls through to super.
		if (((String) _item.getTitle()).equals(StringLookup.get(""))) {
			DialogUtils.showInfoDialog(this, StringLookup.get(""), StringLookup.get(""));
		}
		return super.onOptionsItemSelected(_item);
	}
	
	
}
