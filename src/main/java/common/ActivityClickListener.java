/*
 * Routes each click to a static handler of the activity it was built with: the gif maker's back
 * handler or the grey screen's pick-image handler.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PictureGifmakerActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;

/** Click listener of the screens that hand themselves in: each click goes to its own screen's handler. */
public final class ActivityClickListener implements View.OnClickListener {
    private final Activity activity;

    public ActivityClickListener(PictureGifmakerActivity activity) {
        this.activity = activity;
    }

    public ActivityClickListener(PictureGreyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof PictureGifmakerActivity) {
            PictureGifmakerActivity.handleBackClick((PictureGifmakerActivity) activity, view);
        } else {
            PictureGreyActivity.handlePickImageClick((PictureGreyActivity) activity, view);
        }
    }
}
