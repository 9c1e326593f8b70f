/*
 * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing whatever
 * clip was there.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    private ClipboardUtils() {}

    public static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
