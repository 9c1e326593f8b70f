/*
 * Shows one image full screen, loaded by Glide from a string intent extra, and offers to save it
 * to storage or share it. Display, save and share each start their own Glide request on that same
 * extra rather than reading the bitmap from the view. Saving writes the file on a worker thread,
 * has the media scanner index it, then closes the loading dialog and shows the path. Sharing
 * inserts the bitmap into MediaStore and keeps the resulting uri, which is deleted before the next
 * share and when the activity is destroyed.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.text.SimpleDateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.databinding.ActivityPhotoViewBinding;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import strings.StringLookup;
import common.ViewClickListener;
import helper.NavigationClickListener;
import toast.ToastUtils;
import util.DialogUtils;

public class PhotoViewActivity extends AppCompatActivity {
	
	private ActivityPhotoViewBinding binding;
	
	/**
	 * MediaStore entry created by the last share; it stays null until doShareImage has delivered a
	 * bitmap once.
	 */
	private Uri uri;
	/**
	 * Extra read in initializeLogic that decides whether the wall button is visible.
	 */
	public String name;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before initialize and initializeLogic, because both reach views
		// through it.
		binding = ActivityPhotoViewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.fullScreen(true);
		immersionBar.init();
		binding.down.setOnClickListener(new ViewClickListener(this));
		binding.wall.setOnClickListener(new NavigationClickListener(this));
		
	}
	
	
	private void initializeLogic() {
		// The wall button is shown only when this extra equals the looked-up string; any other
		// value hides it.
		name = getIntent().getStringExtra(StringLookup.get(""));
		if (name.equals(StringLookup.get(""))) {
			binding.wall.setVisibility(View.VISIBLE);
		} else {
			binding.wall.setVisibility(View.GONE);
		}
		
		// asBitmap makes Glide deliver a Bitmap, which is what the cast in onResourceReady relies
		// on.
		RequestBuilder request = Glide.with(this).asBitmap()
		.load(getIntent().getStringExtra(StringLookup.get("")));
		SimpleTarget target = new SimpleTarget() {
			@Override
			public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
				Bitmap bitmap = (Bitmap)resource;
				try {
					binding.linear.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		request.into(target);
	
	}
	
	// Entry point used by the click listener of the download button
	public static void saveImage(final PhotoViewActivity activity, final View v) {
		activity.doSaveImage(v);
	}
	
	private void doSaveImage(View v) {
		try {
			DialogUtils.showLoading(this);
			final RequestBuilder request = Glide.with(this).asBitmap()
			.load(getIntent().getStringExtra(StringLookup.get("")));
			SimpleTarget target = new SimpleTarget() {
				@Override
				public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
					final Bitmap bitmap = (Bitmap)resource;
					// The file write runs off the main thread, which is why saveBitmap posts its
					// toast back with runOnUiThread.
					new Thread(() -> saveBitmap(bitmap)).start();
				}
			};
			request.into(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// the sibling screens' save flow: file, media scan, loading dialog closed, path shown
	private void saveBitmap(Bitmap bitmap) {
		// DatedBitmapSaver returns the written file's path, or null when nothing was saved; the
		// empty-string argument is passed as is.
		final String path = util.DatedBitmapSaver.save(new SimpleDateFormat(StringLookup.get("")), new StringBuilder().append(StringLookup.get("")), "", bitmap, StringLookup.get(""));
		if (path != null) {
			// Closing the dialog in the scan callback keeps the loading dialog up until the
			// scanner has indexed the new file.
			MediaScannerConnection.scanFile(this, new String[]{path}, null, (p, u) -> DialogUtils.loadingDialog.dismiss());
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
		// The toast appears on both branches; a null path is appended by string concatenation as
		// the text "null".
		runOnUiThread(() -> ToastUtils.success(this, StringLookup.get("") + path, 0, true).show());
	}
	
	// Entry point used by the click listener of the wall button
	public static void shareImage(final PhotoViewActivity activity, final View v) {
		activity.doShareImage(v);
	}
	
	private void doShareImage(View v) {
		final RequestBuilder request = Glide.with(this).asBitmap()
		.load(getIntent().getStringExtra(StringLookup.get("")));
		SimpleTarget target = new SimpleTarget() {
			@Override
			public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
				final Bitmap bitmap = (Bitmap)resource;
				DialogUtils.loadingDialog.dismiss();

				try {
					// Removes the copy inserted by the previous share before a new one is made.
					getContentResolver().delete(uri, null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// insertImage returns the new entry's content URI as a string; it is stored so a
				// later share or onDestroy can delete it.
				uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),bitmap, StringLookup.get(""), null));
					
				Intent t = new Intent(StringLookup.get(""));
				t.addCategory(StringLookup.get(""));
				t.setDataAndType(uri, StringLookup.get(""));
				t.putExtra(StringLookup.get(""), StringLookup.get(""));
				// The chooser wraps the intent so the user picks which app receives the inserted
				// image.
				startActivity(Intent.createChooser(t, StringLookup.get("")));
			}
		};
		request.into(target);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Deletes the last shared MediaStore copy when the screen goes away.
			getContentResolver().delete(uri, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
