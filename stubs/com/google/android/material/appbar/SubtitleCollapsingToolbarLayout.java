// Replacement for collapsingtoolbarlayout-subtitle (not served): a CollapsingToolbarLayout that draws its subtitle under the expanded title.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence subtitle;
    private final int color;
    private float expanded = 1f;

    public SubtitleCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        color = a.getColor(0, Color.BLACK);
        a.recycle();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
                int range = bar.getTotalScrollRange();
                expanded = range == 0 ? 1f : 1f + (float) offset / range;
                invalidate();
            });
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (subtitle == null || subtitle.length() == 0 || expanded <= 0.5f) return;
        paint.setColor(color);
        paint.setAlpha((int) (Color.alpha(color) * (expanded - 0.5f) * 2));
        canvas.drawText(subtitle, 0, subtitle.length(), getExpandedTitleMarginStart(), getHeight() - getExpandedTitleMarginBottom() / 3f, paint);
    }
}
