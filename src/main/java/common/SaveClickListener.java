/*
 * Forwards each click to PictureSketchActivity.callHandleSaveClick, passing the activity given at
 * construction and the clicked view.
 */
package common;

import android.view.View;

import com.ralverel.toolbox.activity.PictureSketchActivity;

/** Click listener of the sketch screen's save button. */
public final class SaveClickListener implements View.OnClickListener {
    private final PictureSketchActivity activity;

    public SaveClickListener(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PictureSketchActivity.callHandleSaveClick(activity, view);
    }
}
