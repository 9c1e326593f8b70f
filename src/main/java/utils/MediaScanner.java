/*
 * Passes one file path and its MIME type to MediaScannerConnection.scanFile with the stored
 * Context; the callback is null, so nothing reports when the scan ends.
 */
package utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Hands a written file to the media scanner. */
public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }
}
