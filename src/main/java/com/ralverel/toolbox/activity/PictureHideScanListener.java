/*
 * When a media scan completes, broadcasts an intent carrying the scanned file's URI, using an
 * action from StringLookup. The broadcast goes through the callback's activity, and the shared
 * loading dialog is then dismissed.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import strings.StringLookup;
import util.DialogUtils;

public class PictureHideScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final PictureHideCallback callback;
	public PictureHideScanListener(PictureHideCallback callback) {
	    this.callback = callback;
    }
	
	    @Override
	    public void onScanCompleted(String path,Uri uri){
			Intent mediaScanIntent = new Intent(StringLookup.lookup(""));
			mediaScanIntent.setData(uri);
			callback.activity.sendBroadcast(mediaScanIntent);
			  DialogUtils.loadingDialog.dismiss();
		}
}
