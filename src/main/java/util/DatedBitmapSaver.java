package util;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatedBitmapSaver {
    private DatedBitmapSaver() {}

    /** Saves the bitmap into the folder as prefix + the date in the given format + suffix; returns the path or null. */
    public static String save(SimpleDateFormat format, StringBuilder prefix, String suffix, Bitmap bitmap, String folder) {
        return DialogUtils.saveBitmap(bitmap, folder, prefix.append(format.format(new Date())).append(suffix).toString());
    }
}
