/*
 * onDraw paints the dial from the clamped decibel field; setPointerDecibel clamps the value, asks
 * for a redraw and notifies the listener. One Paint is reused for ticks, labels, needle and value
 * text, so its size and colour are set before each use.
 */
package com.ralverel.toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Decibel gauge: a half dial from 0 to 120 dB with a tick every 10 dB and a needle at the current value.
 * The servant listener is told each time the needle moves.
 */
public class CompassServantView extends View {
    public static final int MAX_DECIBEL = 120;

    public interface ServantListener {
        void onPointerChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ServantListener servantListener;
    private int decibel;

    public CompassServantView(Context context) {
        this(context, null);
    }

    public CompassServantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setServantListener(ServantListener listener) {
        servantListener = listener;
    }

    public void setPointerDecibel(int decibel) {
        // Clamps into 0..MAX_DECIBEL, so 150 becomes 120 and -5 becomes 0; the listener is called
        // on every call, even when the value does not change.
        this.decibel = Math.max(0, Math.min(MAX_DECIBEL, decibel));
        invalidate();
        if (servantListener != null) {
            servantListener.onPointerChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        // The pivot sits three quarters of the way down so that the upper half dial and the value
        // text below it both fit; the radius is 90% of the smaller of half the width and that
        // height.
        float cy = getHeight() * 0.75f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(2 * density);
        for (int db = 0; db <= MAX_DECIBEL; db += 10) {
            // Maps 0 dB to angle π (left), 60 dB to π/2 (top) and 120 dB to 0 (right); y is
            // subtracted because screen y grows downward. The loop draws 13 ticks, red from 90 dB.
            double angle = Math.PI * (1 - db / (double) MAX_DECIBEL);
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            paint.setColor(db >= 90 ? Color.RED : Color.DKGRAY);
            // Each tick runs from 85% of the radius to the rim; its label sits further in, at 72%.
            canvas.drawLine(cx + cos * radius * 0.85f, cy - sin * radius * 0.85f, cx + cos * radius, cy - sin * radius, paint);
            canvas.drawText(String.valueOf(db), cx + cos * radius * 0.72f, cy - sin * radius * 0.72f, paint);
        }
        double angle = Math.PI * (1 - decibel / (double) MAX_DECIBEL);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4 * density);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.8f, cy - (float) Math.sin(angle) * radius * 0.8f, paint);
        paint.setTextSize(28 * density);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf(decibel), cx, cy + 36 * density, paint);
        // Restores the label size, since the next onDraw draws tick labels first with this same
        // paint.
        paint.setTextSize(12 * density);
    }
}
