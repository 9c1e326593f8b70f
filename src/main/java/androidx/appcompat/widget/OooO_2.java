package androidx.appcompat.widget;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.DialogUtils;

public final class OooO_2 {
    private OooO_2() {}

    public static String OooO00o(SimpleDateFormat format, StringBuilder prefix, String suffix, Bitmap bitmap, String folder) {
        return DialogUtils.saveBitmap(bitmap, folder, prefix.append(format.format(new Date())).append(suffix).toString());
    }
}
