package com.ralverel.toolbox.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Horizontal progress bar (0-100) whose reached part takes the colour set by setReachBarColor. */
public class HorizontalProgressView extends ProgressBar {
    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setReachBarColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
