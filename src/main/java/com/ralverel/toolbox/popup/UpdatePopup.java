/*
 * Shows a centered update dialog filled from an UpdateModel: version text, scrollable release
 * notes, and a cancel button that is hidden when the update is forced. Pressing update sends a
 * request to the model's check URL. A JSON reply with code 200 yields a download URL that is
 * handed to a new thread; any other code, a parse error or a network failure falls back to
 * appupdate() with the model's apkUrl. appupdate configures the shared DownloadManager, checks the
 * URL and file name, and starts DownloadService. Download progress returns through listenerAdapter
 * to the progress bar and update button, so onCreate must run before any download starts.
 */
package com.ralverel.toolbox.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.service.DownloadService;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralverel.toolbox.R;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import clipboard.ClipboardHelper;

import progress.ProgressListener;

import click.DismissClickListener;

import decoder.BytesDecoder;

import json.JsonObject;

import json.JsonParser;

import http.HttpRequest;

import callback.ResponseCallback;

import manager.DownloadManager;

import download.DownloadBuilder;

import config.FileProviderConfig;

import model.UpdateModel;

import shape.ShapeUtil;

import handler.OpenUrlClickListener;

import click.StartDownloadClickListener;

public class UpdatePopup extends CenterPopupView {
    /**
     * Log tag for every Log.d call in this class; it is public and not final, so callers can
     * change it.
     */
    public String TAG = "UpdatePopup";
    private NumberProgressBar mNpb;
    private TextView mUpdate;
    private UpdateModel mUpdateModel;
    /**
     * Registered on each DownloadBuilder in appupdate(String), so the download reports progress
     * back into this popup's views.
     */
    private ProgressListener listenerAdapter = new ProgressListener() {
        @Override
        public void onProgress(int total, int current) {
            // Converts to a percentage. For example, current 512 and total 2048 gives 0.25 * 100 =
            // 25. If total is 0, the double division gives NaN, which casts to 0, or Infinity,
            // which casts to Integer.MAX_VALUE.
            int i = (int) (((current * 1.0d) / total) * 100.0d);
            // mNpb is only assigned in onCreate, so progress that arrives before then is ignored.
            if (UpdatePopup.this.mNpb != null) {
                UpdatePopup.this.mNpb.setMax(100);
                UpdatePopup.this.mNpb.setProgress(i);
                UpdatePopup.this.mUpdate.setText(i + BytesDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Skips the check URL and downloads straight from the model's apkUrl. getDownUrl calls it
     * whenever the check fails.
     */
    public final void appupdate() {
        appupdate(mUpdateModel.apkUrl);
    }

    public UpdatePopup(@NonNull Context context, UpdateModel updateModel) {
        super(context);
        this.mUpdateModel = updateModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The whole setup sits in one catch-all, so an exception at any step leaves the later
            // views unconfigured without crashing.
            View background = findViewById(R.id.appupdate_popup);
            String decode = BytesDecoder.decode(new byte[]{}, new byte[]{});
            Objects.requireNonNull(popupInfo);
            background.setBackground(ShapeUtil.createBackground(Color.parseColor(decode)));
            TextView textView = (TextView) findViewById(R.id.version);
            StringBuilder sb = new StringBuilder();
            sb.append(BytesDecoder.decode(new byte[]{}, new byte[]{}));
            // App version name, empty when it cannot be read
            String packageName = Utils.getApp().getPackageName();
            String versionName = "";
            // The version stays empty when this helper call on the package name returns true or
            // when the package lookup throws.
            if (!com.blankj.utilcode.util.ufe99u644ufea9u62c_2.ﺯﺵتﻝ(packageName)) {
                try {
                    PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                    versionName = packageInfo == null ? "" : packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            textView.setText(sb.append(versionName).toString());
            this.mNpb = (NumberProgressBar) background.findViewById(R.id.npb);
            this.mNpb.setProgressTextColor(getContext().getResources().getColor(R.color.app_popup_number_progress_bar));
            this.mNpb.setReachedBarColor(getContext().getResources().getColor(R.color.app_popup_number_progress_bar));
            // Hidden until a download starts; appupdate(String) makes it visible.
            this.mNpb.setVisibility(View.GONE);
            this.mUpdate = (TextView) findViewById(R.id.update);
            // With no model, the content text and the update and open-URL click listeners are
            // never attached.
            if (this.mUpdateModel == null) {
                return;
            }
            // A forced update removes the only dismiss button, so the dialog can be left only
            // through the update or open-URL actions.
            if (this.mUpdateModel.forceUpdate) {
                findViewById(R.id.cancel).setVisibility(View.GONE);
            } else {
                findViewById(R.id.cancel).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this, 9));
            }
            TextView textView2 = (TextView) findViewById(R.id.content);
            // Long release notes scroll inside the TextView instead of growing the dialog.
            textView2.setMovementMethod(new ScrollingMovementMethod());
            textView2.setText(this.mUpdateModel.content);
            findViewById(R.id.update).setOnClickListener(new StartDownloadClickListener(this, 13));
            findViewById(R.id.open_url).setOnClickListener(new OpenUrlClickListener(this, 11));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs asynchronously through enqueue. Every path except a successful code-200 parse ends in
     * appupdate() with the model's apkUrl.
     */
    private void getDownUrl(){
        HttpRequest request = new HttpRequest();
        // The check URL is appended to a fixed prefix, so mUpdateModel.checkUrl is expected to be
        // a relative part.
        request.url = BytesDecoder.decode(new byte[]{}, new byte[]{}) + mUpdateModel.checkUrl;
        ResponseCallback callback =new ResponseCallback(){
            @Override
            public void onsuccess(Object response){
                String s = (String) response;
                try {
                    JsonObject j = (JsonObject) JsonParser.parse(s);
                    int code = j.getInt(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only code 200 leads to the resolved URL; any other code falls back to the
                    // model's apkUrl.
                    if (code==200){
                        String downloadurl = j.getString(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                        Log.d(TAG,BytesDecoder.decode(new byte[]{}, new byte[]{})+downloadurl);
                        // The resolved URL is passed to a new thread together with this callback,
                        // rather than downloaded here.
                        Thread t = new Thread(new androidx.constraintlayout.motion.widget.ufeddu628u640u642_2(this, downloadurl, 3));
                        t.start();
                    }else {
                        appupdate();
                        Log.d(TAG,BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    appupdate();
                    Log.d(TAG,BytesDecoder.decode(new byte[]{}, new byte[]{})+e.toString());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.d(TAG,BytesDecoder.decode(new byte[]{}, new byte[]{})+e.toString());
                appupdate();
            }
        };
        request.newCall().enqueue(callback);
    }

    public final void appupdate(String downUrl){
        Log.d(TAG,BytesDecoder.decode(new byte[]{}, new byte[]{})+downUrl);
        // Dereferences mNpb without a null check, so this depends on onCreate having assigned it.
        mNpb.setVisibility(View.VISIBLE);
        DownloadBuilder builder = new DownloadBuilder();
        builder.listeners.add(listenerAdapter);
        Context context = getContext();
        // The context is stored statically before the singleton is read, so later code reaches it
        // through DownloadManager.contextRef.
        DownloadManager.contextRef = new SoftReference<>(context);
        // Double-checked locking creates the shared DownloadManager once. Each call then
        // overwrites its fields with this download's settings.
        if (DownloadManager.instance == null) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
            }
        }
        DownloadManager downloadManager = DownloadManager.instance;
        StringBuilder sb = new StringBuilder();
        // App name, empty when it cannot be read
        String packageName = Utils.getApp().getPackageName();
        String appName = "";
        if (!com.blankj.utilcode.util.ufe99u644ufea9u62c_2.ﺯﺵتﻝ(packageName)) {
            try {
                PackageManager packageManager = Utils.getApp().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                appName = packageInfo == null ? "" : packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The file name is the app label plus a fixed suffix. It passes the check below only if
        // the result ends in ".apk".
        downloadManager.apkName = sb.append(appName).append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
        downloadManager.apkUrl = downUrl;
        downloadManager.smallIcon = 2131623936;
        downloadManager.downloadBuilder = builder;
        boolean flag = false;
        // The checks run in order and stop at the first failure, which is only logged. The service
        // starts only when flag is set.
        if (TextUtils.isEmpty(downloadManager.apkUrl)) {
            Log.e("AppUpdate.DownloadManager", "apkUrl can not be empty!");
        } else if (TextUtils.isEmpty(downloadManager.apkName)) {
            Log.e("AppUpdate.DownloadManager", "apkName can not be empty!");
        } else if (!downloadManager.apkName.endsWith(".apk")) {
            Log.e("AppUpdate.DownloadManager", "apkName must endsWith .apk!");
        } else {
            // Downloads go to the app's external cache directory.
            downloadManager.cachePath = DownloadManager.contextRef.get().getExternalCacheDir().getPath();
            if (downloadManager.smallIcon != -1) {
                // For a package a.b, the authority becomes a.b.fileProvider.
                FileProviderConfig.authority = DownloadManager.contextRef.get().getPackageName() + ".fileProvider";
                if (downloadManager.downloadBuilder == null) {
                    downloadManager.downloadBuilder = new DownloadBuilder();
                }
                flag = true;
            } else {
                Log.e("AppUpdate.DownloadManager", "smallIcon can not be empty!");
            }
        }
        if (flag) {
            // DownloadService is started with no extras, so it must read its settings from the
            // shared DownloadManager.
            DownloadManager.contextRef.get().startService(new Intent(DownloadManager.contextRef.get(), DownloadService.class));
        }
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * If the activity cannot be started, for example when nothing handles the intent, the URL is
     * copied to the clipboard and a short toast is shown. The 0 passed to makeText is
     * Toast.LENGTH_SHORT.
     */
    private void onOpenUrlClick(View v) {
        try {
            getContext().startActivity(new Intent(BytesDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(mUpdateModel.openUrl)));
        } catch (Exception e) {
            e.printStackTrace();
            ClipboardHelper.copyText(getContext(), mUpdateModel.openUrl);
            Toast.makeText(getContext(), BytesDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }

    /**
     * Returns the Content-Length of strUrl. It returns 0 for a null or empty URL or an
     * IOException, and -1 when the server sends no length. Connecting and reading each time out
     * after 5000 ms.
     */
    public static long getFileLength(String strUrl) {
        long size = 0;
        try {
            if (strUrl != null && !"".equals(strUrl)) {
                HttpURLConnection httpCon = null;
                URL url = new URL(strUrl);
                try {
                    httpCon = (HttpURLConnection) url.openConnection();
                    httpCon.setConnectTimeout(5000);
                    httpCon.setReadTimeout(5000);
                    httpCon.setRequestMethod(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    httpCon.setRequestProperty(BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    size = httpCon.getContentLength();
                } catch (IOException e) {
                    return 0L;
                } finally {
                    httpCon.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }



    /**
     * Starts the URL check; the actual download begins from getDownUrl's callback.
     */
    private void onStartDownloadClick(View v) {
        getDownUrl();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_update_popup;
    }

    /**
     * These static bridges take the popup explicitly, so code outside this class can reach its
     * private click handlers.
     */
    public static void openUrlInBrowser(UpdatePopup updatePopup, View view) {
        updatePopup.onOpenUrlClick(view);
    }

    public static void startDownload(UpdatePopup updatePopup, View view) {
        updatePopup.onStartDownloadClick(view);
    }

    public static void dismissPopup(UpdatePopup updatePopup, View view) {
        updatePopup.onDismissClick(view);
    }
}
