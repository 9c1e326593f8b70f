/*
 * Lists the installed apps that lack the system flag, sorted by label, and copies a tapped app's
 * APK into the public Download folder. initActivity fills apps once and gives it to AppAdapter,
 * whose rows call extract on click. extract shows the loading dialog, runs copy on a new thread
 * and reports on the UI thread. Below API 30 the write permission is requested first.
 */
package com.ralverel.toolbox.activity;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityApkBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import permission.PermissionRequest;
import toast.ToastUtils;
import util.DialogUtils;

public class ApkActivity extends BaseActivity<ActivityApkBinding> {
    private final ArrayList<ApplicationInfo> apps = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_apk);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Apps carrying FLAG_SYSTEM are left out of the list.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(app);
            }
        }
        // DisplayNameComparator compares the labels loaded through PackageManager, which gives the
        // row order.
        Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(pm));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new AppAdapter());
    }

    private void extract(ApplicationInfo app) {
        // While DialogUtils.isBusy() reports true, a tap is ignored.
        if (DialogUtils.isBusy()) {
            return;
        }
        DialogUtils.showLoading(this);
        // Named after the package, e.g. com.example.app.apk; FileOutputStream truncates an
        // existing file of that name, so extracting twice overwrites it.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.packageName + ".apk");
        // Large APKs take a while to copy, so copying runs off the UI thread; dialogs and toasts
        // are touched only inside runOnUiThread.
        new Thread(() -> {
            boolean saved = copy(new File(app.sourceDir), target);
            runOnUiThread(() -> {
                DialogUtils.loadingDialog.dismiss();
                if (saved) {
                    // Scanning registers the new file with the media store so other apps can list
                    // it right away.
                    MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, null);
                    ToastUtils.success(this, getString(R.string.apk_saved, target.getPath()), 1, true).show();
                } else {
                    ToastUtils.error(this, getString(R.string.apk_failed), 0, true).show();
                }
            });
        }).start();
    }

    private static boolean copy(File from, File to) {
        // Creates the Download folder if needed; if that fails, opening the output stream throws
        // and copy returns false.
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[65536];
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 64 KB is
            // written as it is read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // A partly written target may remain after a failure; the caller only sees false.
            e.printStackTrace();
            return false;
        }
    }

    private class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ApplicationInfo app = apps.get(position);
            // Icon and label are loaded from PackageManager on every bind, not cached.
            PackageManager pm = getPackageManager();
            View view = holder.itemView;
            ((ImageView) view.findViewById(R.id.apkIcon)).setImageDrawable(app.loadIcon(pm));
            ((TextView) view.findViewById(R.id.apkName)).setText(app.loadLabel(pm));
            ((TextView) view.findViewById(R.id.apkPackage)).setText(app.packageName);
            // The listener is replaced on each bind, so a recycled row extracts the app it now
            // shows.
            view.setOnClickListener(v -> {
                // API 30 and later skip the permission request.
                if (Build.VERSION.SDK_INT >= 30) {
                    extract(app);
                    return;
                }
                // Before scoped storage the Download folder needs the storage permission.
                new PermissionRequest(ApkActivity.this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback((permissions, all) -> {
                    if (all) {
                        extract(app);
                    } else {
                        ToastUtils.error(ApkActivity.this, getString(R.string.apk_failed), 0, true).show();
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
