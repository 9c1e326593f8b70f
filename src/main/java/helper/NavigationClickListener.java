/*
 * Sends a click to a static handler of whichever of four screens built the listener: the photo
 * view shares, blur goes back, the gif maker handles fill and grey saves. Each overload stores its
 * screen as a plain Activity, and onClick recovers the type with an instanceof chain.
 */
package helper;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PhotoViewActivity;
import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureGifmakerActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;

/** Click listener of the screens that hand themselves in: each click goes to its own screen's handler. */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Set once by one of the four constructors; its runtime class is the only thing onClick uses
     * to choose a handler.
     */
    private final Activity activity;

    public NavigationClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    public NavigationClickListener(PictureBlurActivity activity) {
        this.activity = activity;
    }

    public NavigationClickListener(PictureGifmakerActivity activity) {
        this.activity = activity;
    }

    public NavigationClickListener(PictureGreyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checks run in order and stop at the first match; given the four constructors, the
        // trailing else only receives a PictureGreyActivity.
        if (activity instanceof PhotoViewActivity) {
            PhotoViewActivity.shareImage((PhotoViewActivity) activity, view);
        } else if (activity instanceof PictureBlurActivity) {
            PictureBlurActivity.goBack((PictureBlurActivity) activity, view);
        } else if (activity instanceof PictureGifmakerActivity) {
            PictureGifmakerActivity.handleFillClick((PictureGifmakerActivity) activity, view);
        } else {
            PictureGreyActivity.handleSaveButtonClick((PictureGreyActivity) activity, view);
        }
    }
}
