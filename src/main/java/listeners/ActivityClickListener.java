/*
 * Forwards a click on the short-video web screen to one of its two static dispatch methods, picked
 * by an integer fixed at construction.
 */
package listeners;

import android.view.View;

import com.ralverel.toolbox.activity.ShortVideoWebActivity;

/** ShortVideoWebActivity's clicks: 0 = navigation back, 1 = search. */
public class ActivityClickListener implements View.OnClickListener {
    private final ShortVideoWebActivity activity;
    private final int which;

    public ActivityClickListener(ShortVideoWebActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Only 0 means back; any other value, for example 2, runs search just as 1 does.
        if (which == 0) {
            ShortVideoWebActivity.dispatchBackClick(activity, view);
        } else {
            ShortVideoWebActivity.dispatchSearchClick(activity, view);
        }
    }
}
