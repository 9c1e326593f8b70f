/*
 * Lets the user pick an image, decodes the first selected file into a bitmap and shows it in
 * binding.img through Glide with a sketch filter, with disk caching turned off. A save click
 * checks the bitmap field, opens a loading dialog and runs saveBitmap on a new thread. saveBitmap
 * reads the filtered bitmap back from the ImageView, writes it with DatedBitmapSaver, asks the
 * media scanner to index the file and posts a toast with the path. The bitmap field only holds the
 * unfiltered source and records that an image was picked; the saved pixels come from the view.
 * onCreate inflates binding, which every other method relies on.
 */
package com.ralverel.toolbox.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityPictureSketchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import common.SaveClickListener;
import strings.StringLookup;

import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;

import ui.FabClickListener;
import ui.KeyboardUtils;
import ui.MediaScanListener;
import ui.NavigationClickListener;

import util.DatedBitmapSaver;
import util.DialogUtils;
import util.FileUtils;

import toast.ToastUtils;

public class PictureSketchActivity extends AppCompatActivity {

    /**
     * Request code that matches picker results in onActivityResult to startImagePicker's launch.
     */
    public final int REQ_CD_IMAGE = 101;
    private ActivityPictureSketchBinding binding;
    /**
     * Picker intent that gets its type and boolean extra in onCreate.
     */
    private Intent image = new Intent(StringLookup.get(""));
    /**
     * Null until a pick succeeds; handleSaveClick treats null as "nothing picked yet" and shows an
     * error toast.
     */
    private Bitmap bitmap = null;
    // 当接收到onActivityResult的结果时执行
    @Override
    public void onActivityResult(int _requestCode, int _resultCode, @Nullable Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        // 如果是来自REQ_CD_IMAGE的结果
        if (_requestCode == REQ_CD_IMAGE) {
            // 如果结果是OK的话
            if (_resultCode == RESULT_OK) {
                // 初始化变量 _filePath
                ArrayList<String> _filePath = new ArrayList<>();

                // 如果返回的数据不为空时执行
                if (_data != null) {
                    // A multi-item result arrives as ClipData and a single one through getData;
                    // either way _filePath is filled and only index 0 is used below.
                    if (_data.getClipData() != null) {
                        // 循环遍历ClipData中的图片Uri
                        for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
                            _filePath.add(FileUtils.getPathFromUri(getApplicationContext(), _data.getClipData()
                                    .getItemAt(_index)
                                    .getUri()));
                        }
                    } else {
                        // 获取图片Uri中的路径
                        _filePath.add(FileUtils.getPathFromUri(getApplicationContext(), _data.getData()));
                    }

                    // The keyboard is hidden and the image view revealed before the filtered image
                    // is loaded into it.
                    KeyboardUtils.hideKeyboard(binding.getRoot());
                    binding.img.setVisibility(View.VISIBLE);

                    // The first file is decoded with 1024 and 1024 passed as the size arguments;
                    // this unfiltered bitmap is what the field keeps.
                    bitmap = FileUtils.decodeBitmap(_filePath.get((int) 0), 1024, 1024);


                    // Glide loads the in-memory bitmap with DiskCacheStrategy.NONE, so the
                    // filtered result is not written to the disk cache.
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(PictureSketchActivity.this).asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                    // The sketch transformation is applied as the bitmap transform, so binding.img
                    // receives the filtered image that saveBitmap later reads back from its
                    // drawable.
                    SketchFilterTransformation filter = new SketchFilterTransformation();
                    requestBuilder.apply(RequestOptions
                            .bitmapTransform(filter)).into(binding.img);
                }
            }
        }
    }

    // 供外部监听器调用的静态入口
    public static void callHandleSaveClick(PictureSketchActivity activity, View view) {
        activity.handleSaveClick(view);
    }

    public static void callGoBack(PictureSketchActivity activity, View view) {
        activity.goBack(view);
    }

    public static void callShowSavedPathDialog(PictureSketchActivity activity, String filePath) {
        activity.showSavedPathDialog(filePath);
    }

    public static void callSaveBitmap(PictureSketchActivity activity) {
        activity.saveBitmap();
    }

    public static void callBroadcastImageUri(PictureSketchActivity activity, String filePath, Uri uri) {
        activity.broadcastImageUri(filePath, uri);
    }

    public static void callStartImagePicker(PictureSketchActivity activity, View view) {
        activity.startImagePicker(view);
    }

    // goBack() 方法，在点击返回按钮时会执行
    private void goBack(View _view) {
        // Delegates to onBackPressed so toolbar navigation behaves like the system back key.
        onBackPressed();
    }

    // startImagePicker() 方法，打开图片选择
    private void startImagePicker(View _view) {
        // Launches the picker prepared in onCreate; the result returns through onActivityResult
        // under REQ_CD_IMAGE.
        startActivityForResult(image, REQ_CD_IMAGE);
    }

    // broadcastImageUri() 方法，在图片扫描完成后发送广播
    private void broadcastImageUri(String _filePath, Uri _uri) {
        // 发送广播
        Intent imageIntent = new Intent(StringLookup.get(""));
        // The broadcast carries the URI passed in, and closing progressDialog ends the loading
        // dialog that handleSaveClick opened.
        imageIntent.setData(_uri);
        sendBroadcast(imageIntent);
        DialogUtils.progressDialog.dismiss();
    }

    // showSavedPathDialog() 方法，在保存后弹出提示
    private void showSavedPathDialog(String _filePath) {
        // 弹出保存路径提示
        ToastUtils.showToast(PictureSketchActivity.this, StringLookup.get("") + _filePath, 0, true).show();
    }
    // saveBitmap() 方法，在执行线程时会执行
    private void saveBitmap() {
        // 保存位图，返回保存的文件路径
        Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        // The title, file-name prefix and date pattern all come from StringLookup and are passed
        // to DatedBitmapSaver, together with the bitmap taken from the view.
        String imageTitle = StringLookup.get("");
        StringBuilder fileNameBuilder = new StringBuilder().append(StringLookup.get(""));
        String filePath1 = DatedBitmapSaver.save(new SimpleDateFormat(StringLookup.get("")),
                fileNameBuilder, "", bitmap, imageTitle);
        // A non-null path leads to a media scan, and the loading dialog is closed later in
        // broadcastImageUri; a null path means the save failed, so the dialog is closed here
        // instead.
        if (filePath1 != null) {
            // 更新媒体库
            MediaScannerConnection.scanFile(PictureSketchActivity.this, new String[] {filePath1
            }, null, new MediaScanListener(this));
        } else {
            DialogUtils.progressDialog.dismiss();
        }

        // This runs on the worker thread, so the toast is posted to the main thread; it runs in
        // both cases, and on failure the path text is "null".
        runOnUiThread(() -> callShowSavedPathDialog(this, filePath1));

    }
    // handleSaveClick() 方法，在点击保存按钮时会执行
    private void handleSaveClick(View _view) {
        // Checks the field set by onActivityResult rather than the view, so a save is refused
        // until a pick has succeeded.
        if (bitmap == null) {
            // 如果还没有图片，则弹出提示框
            ToastUtils.showErrorToast(PictureSketchActivity.this, StringLookup.get(""), 0, true).show();
        } else {
            // 显示进度对话框
            DialogUtils.showLoading(this);

            // 开启新线程来处理保存图片的操作
            new Thread(() -> callSaveBitmap(this)).start();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is inflated and set as the content view before anything reads binding.toolBar or
        // the buttons.
        super.onCreate(savedInstanceState);

        binding = ActivityPictureSketchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 沉浸式状态栏设置
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();


        binding.toolBar.setTitle(StringLookup.get(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        binding.toolBar.setNavigationOnClickListener(new NavigationClickListener(this));

        image.setType(StringLookup.get(""));
        // Completes the picker intent before button1's listener can launch it.
        image.putExtra(StringLookup.get(""), true);

        // 设置button1的点击事件 
        binding.button1.setOnClickListener(new FabClickListener(this));
        //保存图片按钮点击事件
        binding.button2.setOnClickListener(new SaveClickListener(this));


    }


    // onCreateOptionsMenu()方法用于创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getMenuInflater().inflate()用于把布局文件中定义的菜单内容填充到Menu对象中
        getMenuInflater().inflate(R.menu.menu_help, menu);
        // Returning true makes the help menu visible.
        return true;
    }

    // onOptionsItemSelected()方法用于监听菜单点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 判断菜单选项的title
        if (((String) menuItem.getTitle()).equals(StringLookup.get(""))) {
            // Only the item whose title matches the looked-up string opens the help dialog; super
            // still handles every item, including home.
            DialogUtils.showDialog(PictureSketchActivity.this, StringLookup.get(""),
                    StringLookup.get(""));
        }
        // 调用父类的onOptionsItemSelected()方法
        return super.onOptionsItemSelected(menuItem);
    }
}
