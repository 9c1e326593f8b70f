/*
 * Shows a daily news card fetched over the network and lets the user save its picture. onCreate
 * starts one request and then unwraps the JSON response in two steps. It fills the image, date,
 * weiyu and news list views from the inner object, which it keeps in map. The options menu reads
 * that same map, so saving the picture only has data after the request has succeeded. The save
 * runs on a worker thread and hands back to the UI thread to close the shared progress dialog and
 * show the stored path.
 */
package com.ralverel.toolbox.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityDayNewsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import strings.StringLookup;

import helpers.FabClickListener;

import toast.ToastUtils;

import ui.KeyboardUtils;

import util.DialogUtils;
import util.NetworkRequest;

public class DayNewsActivity extends AppCompatActivity {

    /**
     * Holds the inner news object once onCreate has parsed the response. It is read again by the
     * save menu action, and after a parse error it is reset to an empty map, so the image lookup
     * finds nothing.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private ActivityDayNewsBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem _menuItem) {
        String _title = (String) _menuItem.getTitle();
        // Menu items are told apart by their title text, not by id, so renaming a menu title
        // changes which branch runs.
        if (_title.equals(StringLookup.decode(""))) {
            DialogUtils.showDialog(this, StringLookup.decode(""), StringLookup.decode(""));
        }
        // The picture is loaded again through Glide from the URL kept in map, rather than taken
        // from the image view. The loading dialog opened here must be closed by one of the two
        // callbacks below.
        if (_title.equals(StringLookup.decode(""))) {
            try {
                DialogUtils.showLoading(this);
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this).asBitmap().load(map.get(StringLookup.decode("")));
                request.into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object arg0, @Nullable Transition arg1) {
                        Bitmap _source = (Bitmap) arg0;
                        // Writing the file is moved off the main thread. Glide delivers
                        // onResourceReady on the UI thread, and blocking it with disk I/O would
                        // freeze the screen.
                        Thread _thread = new Thread(() -> saveNewsImage(_source));
                        _thread.start();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load only closes the dialog, with no message, so the spinner
                        // does not stay up forever.
                        DialogUtils.progressDialog.dismiss();
                    }
                });
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(_menuItem);
    }

    // Save job of the menu (its lost body, rebuilt as the app's other save flows): the picture is stored, scanned, and its path shown.
    private void saveNewsImage(Bitmap bitmap) {
        // The file name comes from the current time in milliseconds plus ".png", so two saves in
        // the same millisecond would get the same name.
        String path = DialogUtils.saveBitmap(bitmap, Environment.DIRECTORY_PICTURES, System.currentTimeMillis() + ".png");
        // The media scan runs only for a real path, so a failed save is never scanned. A
        // successful save is scanned so that gallery apps list the new picture.
        if (path != null) {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        }
        // Dialog and toast must be touched on the UI thread because this method runs on the worker
        // thread. When saving failed, String.valueOf turns the null path into the text "null".
        runOnUiThread(() -> {
            DialogUtils.progressDialog.dismiss();
            ToastUtils.success(this, String.valueOf(path), 0, true).show();
        });
    }

    /**
     * Static entry point that takes the activity explicitly and forwards to the private handler.
     * The view argument is passed through but never read.
     */
    public static void onBackClick(DayNewsActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new FabClickListener(this));
        // The request starts only when DialogUtils reports it is not busy, which keeps a second
        // loading dialog and request from stacking on the first.
        if (!DialogUtils.isBusy()) {
            DialogUtils.showLoading(this);
            new NetworkRequest(this).request(StringLookup.decode(""), StringLookup.decode(""), "", new NetworkRequest.ResponseCallback() {
                @Override
                public void onSuccess(String _url, String _response, HashMap<String, Object> _responseHeaders) {
                    DialogUtils.progressDialog.dismiss();
                    try {
                        // The response is parsed in two passes. First the whole body becomes a
                        // map. Then the value under one key is turned back into JSON and parsed
                        // again, so map ends up holding only that inner object.
                        map = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.decode(""))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(DayNewsActivity.this).asBitmap().load(map.get(StringLookup.decode("")));
                        request.into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object arg0, @Nullable Transition arg1) {
                                Bitmap _source = (Bitmap) arg0;
                                KeyboardUtils.hideKeyboard(binding.getRoot());
                                binding.img.setImageBitmap(_source);
                                // The image view's height is fixed at 100 dp, converted to pixels
                                // for this screen's density.
                                binding.img.getLayoutParams().height = DialogUtils.dpToPx(DayNewsActivity.this, 100.0F);
                            }
                        });
                        binding.title.setText(StringLookup.decode(""));
                        binding.date.setText((CharSequence) map.get(StringLookup.decode("")));
                        binding.weiyu.setText((CharSequence) map.get(StringLookup.decode("")));
                        // The news value is turned back into JSON and parsed as a string list.
                        // Each entry is followed by a blank line; for ["a","b"] the text becomes
                        // "a\n\nb\n\n".
                        String[] _news = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(map.get(StringLookup.decode(""))), new TypeToken<ArrayList<String>>() {
                        }.getType())).toArray(new String[0]);
                        StringBuilder str = new StringBuilder();
                        for (String _news1 : _news) str.append(_news1).append("\n\n");
                        binding.news.setText(str.toString());
                    } catch (JsonSyntaxException | NullPointerException _e) {
                        _e.printStackTrace();
                        // Clearing map here means a later save attempt loads no URL instead of one
                        // from a half-parsed response.
                        map = new HashMap<>();
                        ToastUtils.error(DayNewsActivity.this, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public void onFailure(String _url, String _message) {
                    DialogUtils.progressDialog.dismiss();
                    ToastUtils.error(DayNewsActivity.this, getString(R.string.request_failed), 0, true).show();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        getMenuInflater().inflate(R.menu.my_news_menu, menu);
        // 返回true将显示菜单
        return true;
    }
}
