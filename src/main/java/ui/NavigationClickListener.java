/*
 * Sends a tap on the toolbar's back arrow to the callGoBack method of the screen that created the
 * listener, choosing between the search and sketch activity by type.
 */
package ui;

import android.app.Activity;
import android.view.View;

import com.ralverel.toolbox.activity.PictureSearchActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;

/** The toolbar's back arrow of the search and sketch screens. */
public final class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    public NavigationClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }

    public NavigationClickListener(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As in FabClickListener, the constructors accept only these two types, so the else branch
        // gets the sketch screen.
        if (activity instanceof PictureSearchActivity) {
            PictureSearchActivity.callGoBack((PictureSearchActivity) activity, view);
        } else {
            PictureSketchActivity.callGoBack((PictureSketchActivity) activity, view);
        }
    }
}
