/*
 * Receives the media scanner's completion callback and forwards the scanned path and content URI
 * to the callBroadcastImageUri method of the screen, search or sketch, that created it.
 */
package ui;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.toolbox.activity.PictureSearchActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;

/** Scan-completed listener of the search and sketch screens. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private final Activity activity;

    public MediaScanListener(PictureSearchActivity activity) {
        this.activity = activity;
    }

    public MediaScanListener(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only the two constructors set activity, so anything other than the search screen came
        // from the sketch constructor.
        if (activity instanceof PictureSearchActivity) {
            PictureSearchActivity.callBroadcastImageUri((PictureSearchActivity) activity, path, uri);
        } else {
            PictureSketchActivity.callBroadcastImageUri((PictureSketchActivity) activity, path, uri);
        }
    }
}
