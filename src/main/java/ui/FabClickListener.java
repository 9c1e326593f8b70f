/*
 * Routes a click to the image picker of whichever screen built the listener, PictureSearchActivity
 * or PictureSketchActivity, by checking the stored activity's type.
 */
package ui;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PictureSearchActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;

/** The pick button of the search and sketch screens. */
public final class FabClickListener implements View.OnClickListener {
    private final Activity activity;

    public FabClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }

    public FabClickListener(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The two constructors admit only these two types, so a non-null activity that is not the
        // search screen is the sketch screen, and the cast holds.
        if (activity instanceof PictureSearchActivity) {
            PictureSearchActivity.callStartImagePicker((PictureSearchActivity) activity, view);
        } else {
            PictureSketchActivity.callStartImagePicker((PictureSketchActivity) activity, view);
        }
    }
}
