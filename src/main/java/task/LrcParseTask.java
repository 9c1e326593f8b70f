package task;

import android.widget.ImageView;

import com.ralverel.toolbox.activity.PictureSearchActivity;

/** R8-synthesised lambda: saves the long-pressed image of the search page (the name means nothing). */
public final class LrcParseTask implements Runnable {
    private final PictureSearchActivity activity;
    private final ImageView imageView;
    private final String url;

    public LrcParseTask(PictureSearchActivity activity, ImageView imageView, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        PictureSearchActivity.callSaveImage(activity, imageView, url);
    }
}
