package com.ralverel.toolbox.activity;

import android.app.Activity;

/** Holds the hidden-picture screen for its PictureHideScanListener. */
public class PictureHideCallback {
	public final Activity activity;

	public PictureHideCallback(Activity activity) {
		this.activity = activity;
	}
}
