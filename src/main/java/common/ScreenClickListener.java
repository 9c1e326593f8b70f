/*
 * Forwards each click to ScreenActivity.onLinearClick, passing the stored activity and the clicked
 * view.
 */
package common;

import android.view.View;

import com.ralverel.toolbox.activity.ScreenActivity;

public final class ScreenClickListener implements View.OnClickListener {
    private final ScreenActivity activity;

    public ScreenClickListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScreenActivity.onLinearClick(activity, view);
    }
}
