/*
 * Builds a solid-color image whose width and height in pixels come from two discrete seek bars and
 * whose fill color comes from a color picker dialog, and shows it in an image view. The `bitmap`
 * and `imageColor` fields are the shared state: each seek bar change and each color selection
 * makes a new bitmap from both current seek bar values and fills it with the current color. A menu
 * item saves the image on a new thread through DialogUtils, asks the media scanner to index the
 * file, then closes the loading dialog and shows a toast with the path.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import decoder.BytesDecoder;
import toast.ToastUtils;
import util.DialogUtils;
import util.FileUtils;

public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {

    /**
     * Latest preview image; it is replaced by a new bitmap on every size or color change, never
     * edited in place.
     */
    private Bitmap bitmap = null;
    /**
     * Current fill color, alpha included; it starts as opaque black, is read by every rebuild, and
     * is the picker's starting color.
     */
    private int imageColor = Color.BLACK;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));

        
        // The first preview uses the seek bars' starting progress as pixel size, so progress 200
        // and 100 give a 200x100 image.
        bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
        // eraseColor sets every pixel to the color, so the image is one flat color.
        bitmap.eraseColor(imageColor);
        binding.img.setImageBitmap(bitmap);

        binding.selectColor.setOnClickListener(v -> openColorPicker(v));

        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Both seek bars are read here instead of `value`, so the new bitmap matches both
                // current sizes whichever bar moved.
                bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                bitmap = Bitmap.createBitmap(binding.seekbar1.getProgress(), binding.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(imageColor);
                binding.img.setImageBitmap(bitmap);
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    /**
     * Opens a custom-type picker with presets hidden and the alpha slider shown, starting at the
     * current color.
     */
    private void openColorPicker(View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setAllowPresets(false);
        builder.setColor(imageColor);
        builder.setShowAlphaSlider(true);
        ColorPickerDialog dialog = builder.create();

        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // The color is stored before rebuilding so that later seek bar rebuilds keep using
                // it.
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
    
    /**
     * The toast text is a decoded prefix plus the path with the FileUtils root path replaced by an
     * empty string.
     */
    private void showToast(String text) {
        ToastUtils.makeText(context, BytesDecoder.decode(new byte[]{}, new byte[]{}) + DialogUtils.replaceText(text, FileUtils.getRootPath(), ""), 0).show();
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.colorpicture_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        // Only the item whose title equals the decoded string starts a save; any other item goes
        // straight to default handling.
        if (!((String) item.getTitle()).equals(BytesDecoder.decode(new byte[]{}, new byte[]{})))
            return super.onOptionsItemSelected(item);
        // The loading dialog opens on the UI thread before the save thread starts; saveImage
        // closes it on both the success and the null-path branches.
        DialogUtils.showLoading(context);
        new Thread(() -> {
            saveImage();
        }).start();
        return super.onOptionsItemSelected(item);
    }
    private void saveImage() {
        // Saves the bitmap the image view now holds, named from a decoded prefix, the current time
        // in a decoded date pattern, and a decoded suffix, so saves made at different times get
        // different names down to the pattern's resolution.
        String path = DialogUtils.saveBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap(), BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(BytesDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + BytesDecoder.decode(new byte[]{}, new byte[]{}));

        if (path != null) {
            // Let the media store pick up the saved file before reporting it
            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                    (path1, uri) -> {
                        // Once the scan is done, an intent carrying the scanned file's content URI
                        // is broadcast.
                        Intent mediaScanIntent = new Intent(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                        DialogUtils.dialog.dismiss();
                        // The scan callback is not guaranteed to run on the main thread, so the
                        // toast is posted to the UI thread.
                        runOnUiThread(() -> {
                            showToast(path);
                        });
                    });
        } else {
            // A null path counts as a failed save: only the loading dialog closes, and no toast is
            // shown.
            DialogUtils.dialog.dismiss();
        }

    }
}
