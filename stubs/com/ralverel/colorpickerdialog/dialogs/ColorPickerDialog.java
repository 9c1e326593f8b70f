// Replacement for the ColorPickerDialog library (not served): preset swatches and ARGB sliders; OK hands the colour to the listener.
package com.ralverel.colorpickerdialog.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ColorPickerDialog extends DialogFragment {
    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);
    }

    private String title;
    private int theme;
    private boolean alphaEnabled;
    private int color = Color.BLACK;
    private int[] presets = new int[0];
    private float cornerRadius;
    private OnColorPickedListener listener;

    public ColorPickerDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialog withTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public ColorPickerDialog withAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
        return this;
    }

    public ColorPickerDialog withColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog withPresets(int... presets) {
        this.presets = presets;
        return this;
    }

    public ColorPickerDialog withCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ColorPickerDialog withListener(OnColorPickedListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = theme != 0 ? new ContextThemeWrapper(requireContext(), theme) : requireContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), 0);
        View preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        LinearLayout swatches = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(swatches);
        root.addView(scroll);
        SeekBar[] bars = new SeekBar[4];
        Runnable update = () -> {
            color = Color.argb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress(), bars[3].getProgress());
            preview.setBackgroundColor(color);
        };
        if (!alphaEnabled) color |= 0xFF000000;
        for (int i = 0; i < 4; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(color >>> (24 - 8 * i) & 0xFF);
            bars[i].setVisibility(i == 0 && !alphaEnabled ? View.GONE : View.VISIBLE);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            root.addView(bars[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * dp)));
        }
        for (int preset : presets) {
            View swatch = new View(context);
            swatch.setBackgroundColor(preset);
            swatch.setOnClickListener(v -> {
                for (int i = 0; i < 4; i++) bars[i].setProgress(i == 0 && !alphaEnabled ? 255 : preset >>> (24 - 8 * i) & 0xFF);
                update.run();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (36 * dp), (int) (36 * dp));
            lp.setMargins((int) (2 * dp), (int) (8 * dp), (int) (2 * dp), (int) (8 * dp));
            swatches.addView(swatch, lp);
        }
        update.run();
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(root)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onColorPicked(this, color);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        if (cornerRadius > 0) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            GradientDrawable background = new GradientDrawable();
            background.setColor(a.getColor(0, Color.WHITE));
            background.setCornerRadius(cornerRadius * dp);
            a.recycle();
            dialog.getWindow().setBackgroundDrawable(background);
        }
        return dialog;
    }
}
