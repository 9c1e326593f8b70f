/*
 * Touch events build one Path per stroke: down starts it, each move extends it and paints it into
 * the buffer, and up saves it with a copy of the current paint. setMode switches the shared paint
 * between normal drawing and a CLEAR eraser with its own width; redraw replays the saved strokes
 * in order, erasing ones included. callback is told each time a stroke is saved.
 */
package com.ralverel.toolbox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing board. Each finished stroke is kept in drawingList (undone ones in removedList, both handled by
 * the screen); strokes are painted into bufferBitmap, which redraw() rebuilds from drawingList. The drawing cache
 * is on so that the screen can save what is shown.
 */
public class PaletteView extends View {
    public enum Mode { DRAW, ERASER }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    public static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * drawingList is created on the first saved stroke; this class only ever clears removedList.
     */
    public List<Stroke> drawingList;
    public List<Stroke> removedList;
    /**
     * False until the first stroke is saved; while false, eraser moves are neither painted nor
     * saved.
     */
    public boolean canErase;
    public Bitmap bufferBitmap;
    public Callback callback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Canvas bufferCanvas;
    private Path path;
    private Mode mode = Mode.DRAW;
    /**
     * Previous touch point, written after every event and used as the control point of the next
     * curve segment.
     */
    private float lastX, lastY;
    private int penSize;
    private int eraserSize;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        float density = getResources().getDisplayMetrics().density;
        // Default widths are 3 dp for the pen and 20 dp for the eraser, rounded to pixels; at
        // density 2.0 that is 6 and 40 px.
        penSize = Math.round(3 * density);
        eraserSize = Math.round(20 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(penSize);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.DRAW) {
            paint.setXfermode(null);
            paint.setStrokeWidth(penSize);
        } else {
            // CLEAR turns the painted pixels of the buffer transparent instead of adding colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserSize);
        }
    }

    public void setPenColor(int color) {
        // Only future strokes change, because each saved stroke keeps its own Paint copy.
        paint.setColor(color);
    }

    /** Pen width in pixels. */
    public void setPenRawSize(int size) {
        penSize = size;
        // In eraser mode only the stored size changes; it takes effect at the next setMode(DRAW).
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(size);
        }
    }

    public void redraw() {
        if (bufferBitmap == null) {
            return;
        }
        // Clears the buffer before the replay, so strokes taken out of drawingList disappear.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        if (drawingList != null) {
            for (Stroke stroke : drawingList) {
                bufferCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bufferBitmap == null) {
                    // Created on the first touch at the view's size at that time, at least 1×1
                    // because createBitmap rejects a zero width or height.
                    bufferBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
                    bufferCanvas = new Canvas(bufferBitmap);
                }
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a preceding down has no path to extend.
                if (path == null) {
                    break;
                }
                // Curves through the previous point to the midpoint of the previous and current
                // points, smoothing the line; previous (10,10) and current (20,30) end the segment
                // at (15,20). The whole path so far is then painted again.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (mode != Mode.ERASER || canErase) {
                    bufferCanvas.drawPath(path, paint);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Mode has only two values, so this is the same condition as in the move branch.
                if (path != null && (mode == Mode.DRAW || canErase)) {
                    saveStroke();
                }
                path = null;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void saveStroke() {
        if (drawingList == null) {
            drawingList = new ArrayList<>(20);
        }
        // The Paint is copied so that later changes to colour, size or mode leave saved strokes as
        // they were.
        drawingList.add(new Stroke(path, new Paint(paint)));
        canErase = true;
        if (removedList != null) {
            // A new stroke discards any redo history.
            removedList.clear();
        }
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }
}
