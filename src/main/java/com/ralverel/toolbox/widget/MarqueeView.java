package com.ralverel.toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * LED-style scrolling text: the content moves from right to left by the text speed (pixels per frame)
 * and starts again from the right edge once it has left the view.
 */
public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private int textSpeed = 12;
    private float offset = Float.NaN;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        setTextSize(60);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Text height in dp. */
    public void setTextSize(int size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setTextSpeed(int speed) {
        textSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = paint.measureText(content);
        if (Float.isNaN(offset) || offset < -textWidth) {
            offset = getWidth();
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (getHeight() - fm.ascent - fm.descent) / 2;
        canvas.drawText(content, offset, baseline, paint);
        offset -= textSpeed;
        postInvalidateOnAnimation();
    }
}
