package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * On-screen ruler: a scale in real units along the left edge, drawn from the display's physical density.
 * Unit type 1 draws centimetres (a tick each millimetre), 0 draws inches (a tick each 1/16 inch).
 */
public class RulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType = 1;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * density);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean metric = unitType == 1;
        // pixels per tick: 1 mm, or 1/16 inch
        float step = metric ? metrics.ydpi / 25.4f : metrics.ydpi / 16f;
        int major = metric ? 10 : 16;
        float unit = getWidth() / 6f;
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float length = i % major == 0 ? unit : i % (major / 2) == 0 ? unit * 0.7f : unit * 0.4f;
            canvas.drawLine(0, y, length, y, linePaint);
            if (i % major == 0) {
                canvas.drawText(String.valueOf(i / major), length + unit * 0.2f, y + textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
