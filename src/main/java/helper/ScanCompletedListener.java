/*
 * Forwards the media scanner's completion callback, with the scanned path and its Uri, to the blur
 * or grey screen that registered it. The constructor fixes the screen type, and onScanCompleted
 * picks the handler from that type.
 */
package helper;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;

/** Scan-completed listener of the blur and grey screens. */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private final Activity activity;

    public ScanCompletedListener(PictureBlurActivity activity) {
        this.activity = activity;
    }

    public ScanCompletedListener(PictureGreyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Any screen other than blur falls to the grey handler, which the two constructors make
        // the only other case.
        if (activity instanceof PictureBlurActivity) {
            PictureBlurActivity.notifyMediaScanned((PictureBlurActivity) activity, path, uri);
        } else {
            PictureGreyActivity.handleMediaScanned((PictureGreyActivity) activity, path, uri);
        }
    }
}
