package listener;

import android.view.View;

import com.ralverel.toolbox.activity.ShortVideoActivity;

import java.util.HashMap;

/** ShortVideoActivity: the end icon pastes; the result panel's second button (its action is lost) does nothing. */
public class ActionClickListener implements View.OnClickListener {
    private final ShortVideoActivity activity;

    public ActionClickListener(ShortVideoActivity activity) {
        this.activity = activity;
    }

    public ActionClickListener(HashMap<String, Object> result) {
        this.activity = null;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            ShortVideoActivity.onPasteClick(activity, view);
        }
    }
}
