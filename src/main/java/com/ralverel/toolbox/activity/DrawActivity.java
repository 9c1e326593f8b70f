/*
 * Provides a drawing screen built around a PaletteView. Toolbar cards undo, redo and clear strokes
 * and switch between draw and eraser modes. The options menu opens a colour picker or a pen-size
 * dialog, or saves the canvas. Undo and redo move PaletteView.Stroke objects between the view's
 * drawingList and removedList, keep its canErase flag in step, redraw, and notify its callback.
 * The chosen colour is kept as hex text and the pen size as an int, so each dialog reopens at the
 * last applied value. Saving copies the view's drawing cache on the UI thread, writes it on a
 * worker thread, then media-scans the file and reports the result by toast.
 */
package com.ralverel.toolbox.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.colorpickerdialog.dialogs.ColorPickerDialog;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityDrawBinding;
import com.ralverel.toolbox.widget.PaletteView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DrawActivity extends AppCompatActivity {
    /**
     * Hex text of the current pen colour, parsed by Color.parseColor each time the picker opens,
     * so it must stay in a form that method accepts.
     */
    private String penColorHex = StringLookup.decode("");
    /**
     * Seeds the seek bar whenever the size dialog opens and changes only when OK is pressed, so
     * Cancel leaves the previous size in place.
     */
    private int penSize = 6;
    private ActivityDrawBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.colorBackground);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(view -> navigateBackClick(view));
        // The colour card starts with the highlight that onColorCardClick applies, marking it as
        // the selected tool card.
        binding.card3.setCardBackgroundColor(getResources().getColor(R.color.main_color));
        binding.card1.setOnClickListener(this::undoStrokeClick);
        binding.card2.setOnClickListener(this::redoStrokeClick);
        binding.card3.setOnClickListener(this::onColorCardClick);
        binding.card4.setOnClickListener(this::onEraserCardClick);
        binding.card5.setOnClickListener(this::clearCanvasClick);


    }

    // Moves the last drawn stroke onto the redo stack
    private void undoStrokeClick(View v) {
        PaletteView paletteView = binding.paletteView;
        // A list that has not been created yet counts as empty, so there is nothing to undo and
        // the method does nothing.
        int count = paletteView.drawingList == null ? 0 : paletteView.drawingList.size();
        if (count > 0) {
            PaletteView.Stroke stroke = paletteView.drawingList.remove(count - 1);
            if (paletteView.removedList == null) {
                // The redo stack is created lazily on the first undo; redoStrokeClick treats a
                // null stack as having zero strokes.
                paletteView.removedList = new ArrayList<>(20);
            }
            // count is the size before removal, so a value of 1 means the drawing is now empty and
            // erasing is switched off.
            if (count == 1) {
                paletteView.canErase = false;
            }
            paletteView.removedList.add(stroke);
            paletteView.redraw();
            PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                // Notifies the listener after every change to either stack so it can refresh its
                // undo/redo state.
                callback.onUndoRedoStatusChanged();
            }
        }
    }

    // Moves the last undone stroke back onto the drawing
    private void redoStrokeClick(View v) {
        PaletteView paletteView = binding.paletteView;
        int count = paletteView.removedList == null ? 0 : paletteView.removedList.size();
        if (count > 0) {
            PaletteView.Stroke stroke = paletteView.removedList.remove(count - 1);
            // Adds back at the end, so strokes return in the reverse order they were undone.
            paletteView.drawingList.add(stroke);
            // At least one stroke exists after the add, so erasing is enabled again.
            paletteView.canErase = true;
            paletteView.redraw();
            PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onUndoRedoStatusChanged();
            }
        }
    }

    private void clearCanvasClick(View v) {
        PaletteView paletteView = binding.paletteView;
        if (paletteView.bufferBitmap != null) {
            // Both stacks are emptied, so a clear can be neither undone nor redone.
            if (paletteView.drawingList != null) {
                paletteView.drawingList.clear();
            }
            if (paletteView.removedList != null) {
                paletteView.removedList.clear();
            }
            paletteView.canErase = false;
            // The buffer is wiped directly instead of replaying strokes, so invalidate is enough
            // to repaint the blank canvas.
            paletteView.bufferBitmap.eraseColor(Color.TRANSPARENT);
            paletteView.invalidate();
            PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onUndoRedoStatusChanged();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_draw, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String mSelected = (String) item.getTitle();
        // The three title checks are independent ifs: each branch only opens a dialog or starts a
        // save, and every item still falls through to super.
        if (mSelected.equals(StringLookup.decode(""))) {
            ColorPickerDialog colorDialog = new ColorPickerDialog();
            // Alpha is enabled and the picker opens at penColorHex, so the last chosen colour,
            // including its transparency, is preselected.
            colorDialog
                    .withTitle(StringLookup.decode(""))
                    .withTheme(R.style.ColorPickerDialogTheme)
                    .withAlphaEnabled(true)
                    .withColor(Color.parseColor(penColorHex))
                    .withPresets(new int[]{
                            -769226,
                            -1499549,
                            -6543440,
                            -10011977,
                            -12627531,
                            -14575885,
                            -16537100,
                            -16728876,
                            -16738680,
                            -11751600,
                            -7617718,
                            -3285959,
                            -5317,
                            -16121,
                            -26624,
                            -43230,
                            -8825528,
                            -6381922,
                            -10453621
                    })
                    .withCornerRadius(16f)
                    .withListener(this::onPenColorPicked)
                    .show(getSupportFragmentManager(), StringLookup.decode(""));
        }
        if (mSelected.equals(StringLookup.decode(""))) {
            // Both buttons get null listeners here; setupPenSizeDialog replaces them once the
            // dialog is shown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).setPositiveButton(StringLookup.decode(""), null)
                    .setNegativeButton(StringLookup.decode(""), null)
                    .create();
            dialog.setTitle(StringLookup.decode(""));
            View bindView = getLayoutInflater().inflate(R.layout.dialog_pen_size, null);
            dialog.setView(bindView);
            DiscreteSeekBar penSizeBar = bindView.findViewById(R.id.question_count);
            penSizeBar.setProgress(penSize);
            // Dialog buttons exist only after show, so their handlers are attached in the show
            // listener rather than here.
            dialog.setOnShowListener(a -> setupPenSizeDialog(dialog, penSizeBar, a));
            dialog.show();
            // Window attributes are read after show so the width override is applied to the
            // created window.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Integer division truncates before multiplying: a 1085-pixel screen gives 1085 / 10 =
            // 108, then 108 * 9 = 972 pixels.
            params.width = screenWidth / 10 * 9;
            util.DialogWindow.apply(dialog, params, R.style.FadeAnimation);

        }
        if (mSelected.equals(StringLookup.decode(""))) {
            DialogUtils.showLoadingDialog(this);
            View viewToSave = binding.paletteView; // This is the View you want to capture
            // A new Bitmap is made from the cache before destroyDrawingCache runs, so the worker
            // thread keeps its own copy.
            Bitmap screenshot = Bitmap.createBitmap(viewToSave.getDrawingCache());
            viewToSave.destroyDrawingCache();
            // Writing the file is moved off the UI thread; the loading dialog stays up until the
            // media scan or the failure branch dismisses it.
            new Thread(() -> saveDrawing(screenshot)).start();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveDrawing(Bitmap screenshot) {
        String imageUrl = StringLookup.decode("");
        StringBuilder timestampBuilder = new StringBuilder().append(StringLookup.decode(""));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringLookup.decode(""));
        // DatedBitmapSaver.save returns the written path, or null on failure, which selects the
        // branch below.
        imageUrl = util.DatedBitmapSaver.save(simpleDateFormat, timestampBuilder, "", screenshot, imageUrl);
        if (imageUrl != null) {
            // On success the loading dialog is closed by notifyMediaScanned when the scan
            // completes, not here.
            MediaScannerConnection.scanFile(this, new String[]{imageUrl}, null, this::notifyMediaScanned);
        } else {
            DialogUtils.loadingDialog.dismiss();
            runOnUiThread(() -> ToastUtils.error(this, getString(R.string.draw_save_failed), 0, true).show());
            return;
        }
        // The path is copied into a final local so the UI-thread lambda can capture it; the
        // success toast may appear before the scan callback runs.
        String finalImageUrl = imageUrl;
        runOnUiThread(() -> showSavedMessage(finalImageUrl));
    }

    private void onColorCardClick(View v) {
        // Highlights the colour card and resets the eraser card, so exactly one of the two tool
        // cards appears selected.
        binding.card3.setCardBackgroundColor(getResources().getColor(R.color.main_color));
        binding.card4.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        binding.paletteView.setMode(PaletteView.Mode.DRAW);
    }

    private void onEraserCardClick(View v) {
        binding.card4.setCardBackgroundColor(getResources().getColor(R.color.main_color));
        binding.card3.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        binding.paletteView.setMode(PaletteView.Mode.ERASER);
    }

    private void navigateBackClick(View _view) {
        onBackPressed();
    }

    private void notifyMediaScanned(String path, Uri uri) {
        // The scanned file's uri is broadcast with an intent, and the loading dialog opened before
        // saving is closed afterwards.
        Intent mediaScanIntent = new Intent(StringLookup.decode(""));
        mediaScanIntent.setData(uri);
        sendBroadcast(mediaScanIntent);
        DialogUtils.loadingDialog.dismiss();
    }

    private void showSavedMessage(String message) {
        ToastUtils.success(this, StringLookup.decode("") + message, 0, true).show();
    }

    // Replaces the default button handlers so the dialog closes only on our terms
    private void setupPenSizeDialog(AlertDialog dialog, DiscreteSeekBar penSizeBar, DialogInterface d) {
        // getButton returns the buttons only because this runs from the show listener, after the
        // dialog has built them.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        okButton.setOnClickListener(v -> applyPenSize(dialog, penSizeBar, v));
        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private void onPenColorPicked(ColorPickerDialog dialog, int color) {
        // %08x always gives eight lowercase hex digits including alpha, so -16777216 becomes
        // ff000000 and leading zeros are kept.
        penColorHex = StringLookup.decode("") + String.format("%08x", color);
        binding.paletteView.setPenColor(color);
    }

    private void applyPenSize(AlertDialog dialog, DiscreteSeekBar penSizeBar, View v) {
        // The dialog is closed before the size is read; the seek bar's progress becomes both the
        // stored size and the view's raw pen size.
        dialog.dismiss();
        penSize = penSizeBar.getProgress();
        binding.paletteView.setPenRawSize(penSize);
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }
}
