package ui;

import com.ralverel.toolbox.activity.PictureSearchActivity;

/** Runnable of the search screen: 0 scans the saved image, 1 shows where it went. */
public final class UiUpdateRunnable implements Runnable {
    private final PictureSearchActivity activity;
    private final int which;

    public UiUpdateRunnable(PictureSearchActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 0) {
            PictureSearchActivity.callScanImageFile(activity);
        } else {
            PictureSearchActivity.callShowAlertDialog(activity);
        }
    }
}
