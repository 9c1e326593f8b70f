package task;

import android.widget.ImageView;

import com.ralverel.toolbox.activity.PictureSearchActivity;

/** Saves the long-pressed image of the search page, run on a worker thread. */
public final class SaveImageTask implements Runnable {
    private final PictureSearchActivity activity;
    private final ImageView imageView;
    private final String url;

    public SaveImageTask(PictureSearchActivity activity, ImageView imageView, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        PictureSearchActivity.callSaveImage(activity, imageView, url);
    }
}
