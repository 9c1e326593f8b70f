/*
 * Dispatches a click to the short-video screen's back handler or the rubbish screen's submit
 * handler, depending on which screen constructed the listener.
 */
package listener;

import android.view.View;

import com.ralverel.toolbox.activity.RubbishActivity;
import com.ralverel.toolbox.activity.ShortVideoActivity;

public final class FabClickListener implements View.OnClickListener {
    /**
     * Typed as Object so either screen fits; onClick recovers the type with instanceof.
     */
    private final Object host;

    public FabClickListener(ShortVideoActivity host) {
        this.host = host;
    }

    public FabClickListener(RubbishActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof ShortVideoActivity) ShortVideoActivity.onBackClick((ShortVideoActivity) host, view);
        if (host instanceof RubbishActivity) RubbishActivity.onSubmitClick((RubbishActivity) host, view);
    }
}
