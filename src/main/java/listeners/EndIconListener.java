/*
 * Forwards a click on the short-video web screen's end icon to that screen's static paste
 * dispatcher, together with the screen and the clicked view.
 */
package listeners;

import android.view.View;

import com.ralverel.toolbox.activity.ShortVideoWebActivity;

/** ShortVideoWebActivity's end icon: paste the clipboard into the field. */
public class EndIconListener implements View.OnClickListener {
    private final ShortVideoWebActivity activity;

    public EndIconListener(ShortVideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShortVideoWebActivity.dispatchPasteClick(activity, view);
    }
}
