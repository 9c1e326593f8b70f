package common;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PhotoViewActivity;
import com.ralverel.toolbox.activity.PictureBlurActivity;

/** Click listener of the screens that hand themselves in: each click goes to its own screen's handler. */
public final class ViewClickListener implements View.OnClickListener {
    private final Activity activity;

    public ViewClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    public ViewClickListener(PictureBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof PhotoViewActivity) {
            PhotoViewActivity.saveImage((PhotoViewActivity) activity, view);
        } else {
            PictureBlurActivity.saveButtonClick((PictureBlurActivity) activity, view);
        }
    }
}
