package task;

import com.ralverel.toolbox.activity.PictureGreyActivity;

/** The grey screen's save, run on a worker thread. */
public final class SaveRunnable implements Runnable {
    private final PictureGreyActivity activity;

    public SaveRunnable(PictureGreyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PictureGreyActivity.handleSave(activity);
    }
}
