/*
 * Routes a view click to a static handler on whichever of three picture screens created the
 * listener. The constructor overloads fix the screen type, and onClick tests that type with
 * instanceof to choose the handler, passing it the screen and the clicked view.
 */
package helper;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureGifmakerActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;

/** Click listener of the screens that hand themselves in: each click goes to its own screen's handler. */
public final class FabClickListener implements View.OnClickListener {
    private final Activity activity;

    public FabClickListener(PictureBlurActivity activity) {
        this.activity = activity;
    }

    public FabClickListener(PictureGifmakerActivity activity) {
        this.activity = activity;
    }

    public FabClickListener(PictureGreyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the three constructors set activity, so the final else is reached only for a
        // PictureGreyActivity and its cast matches.
        if (activity instanceof PictureBlurActivity) {
            PictureBlurActivity.pickImage((PictureBlurActivity) activity, view);
        } else if (activity instanceof PictureGifmakerActivity) {
            PictureGifmakerActivity.handleSubmitClick((PictureGifmakerActivity) activity, view);
        } else {
            PictureGreyActivity.handleBackClick((PictureGreyActivity) activity, view);
        }
    }
}
