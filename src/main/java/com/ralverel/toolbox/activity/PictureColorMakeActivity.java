package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPictureColorMakeBinding;
import com.ralverel.toolbox.widget.ColorPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import colorpicker.ColorPickerDialogListener;
import decoder.BytesDecoder;
import toast.ToastUtils;
import utils.DialogUtils;
import utils.StorageUtils;

public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {

    private Bitmap bitmap = null;
    private int imageColor = -16777216;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        androidx.activity.result.ufeddu628u640u642_2.ﻝبـق(ImmersionBar.with(this), binding.toolbar).ﻝفﻱه(getResources().getConfiguration().uiMode != 33).ﻭﻍﺫﻉ(getResources().getConfiguration().uiMode != 33).ﺙلﺩج();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));

        
        bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(imageColor);
        binding.img.setImageBitmap(bitmap);

        binding.selectColor.setOnClickListener(v -> openColorPicker(v));

        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void ﺯﺵتﻝ() {

            }

            @Override
            public void ﻝبـق() {
                bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void بﺙذن() {

            }
        });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void ﺯﺵتﻝ() {

            }

            @Override
            public void ﻝبـق() {
                bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void بﺙذن() {

            }
        });
    }

    private void openColorPicker(View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.allowPresets = false;
        builder.color = imageColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog = builder.create();

        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                imageColor = color;
                binding.color.setBackgroundColor(color);
                bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), BytesDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void goBack(View view) {
        onBackPressed();
    }
    
    private void showToast(String text) {
        ToastUtils.makeText(context, BytesDecoder.decode(new byte[]{}, new byte[]{}) + DialogUtils.replaceText(text, StorageUtils.getRootPath(), ""), 0).show();
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.colorpicture_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        if (!((String) item.getTitle()).equals(BytesDecoder.decode(new byte[]{}, new byte[]{})))
            return super.onOptionsItemSelected(item);
        DialogUtils.showLoading(context);
        new Thread(() -> {
            saveImage();
        }).start();
        return super.onOptionsItemSelected(item);
    }
    private void saveImage() {
        String path = DialogUtils.saveBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap(), BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(BytesDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + BytesDecoder.decode(new byte[]{}, new byte[]{}));

        if (path != null) {
            // Let the media store pick up the saved file before reporting it
            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                    (path1, uri) -> {
                        Intent mediaScanIntent = new Intent(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                        DialogUtils.dialog.dismiss();
                        runOnUiThread(() -> {
                            showToast(path);
                        });
                    });
        } else {
            DialogUtils.dialog.dismiss();
        }

    }
}
