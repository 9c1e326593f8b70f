/*
 * Draws text onto a mutable ARGB_8888 copy and leaves the source bitmap unchanged. The baseline
 * sits size pixels from the left and the bottom, so size 40 on a 1000-pixel-high bitmap draws at
 * (40, 960).
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class WatermarkUtils {
    private WatermarkUtils() {}

    public static Bitmap drawText(Bitmap src, int color, String text, int size) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        new Canvas(result).drawText(text, size, result.getHeight() - size, paint);
        return result;
    }
}
