/*
 * Dispatches a click to the debug screen's open-link handler or the day-news screen's back
 * handler, depending on which screen constructed the listener.
 */
package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DayNewsActivity;
import com.ralverel.toolbox.activity.DebugActivity;

public final class FabClickListener implements View.OnClickListener {
    private final Object host;

    public FabClickListener(DebugActivity activity) {
        this.host = activity;
    }

    public FabClickListener(DayNewsActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        // These are independent ifs rather than else-if; the host's class decides which handler
        // runs.
        if (host instanceof DebugActivity) DebugActivity.onOpenLinkClick((DebugActivity) host, view);
        if (host instanceof DayNewsActivity) DayNewsActivity.onBackClick((DayNewsActivity) host, view);
    }
}
