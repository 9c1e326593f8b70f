/*
 * Shared click listener for three screens: on the short-video screen a click submits, while on the
 * rubbish and game-inquiry screens it goes back. Which handler runs depends only on the runtime
 * class of the screen passed to the constructor.
 */
package listener;

import android.view.View;

import com.ralverel.toolbox.activity.RubbishActivity;
import com.ralverel.toolbox.activity.SgameInquireActivity;
import com.ralverel.toolbox.activity.ShortVideoActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private final Object host;

    public ActivityClickListener(ShortVideoActivity host) {
        this.host = host;
    }

    public ActivityClickListener(RubbishActivity host) {
        this.host = host;
    }

    public ActivityClickListener(SgameInquireActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // These are three separate ifs, so every check is evaluated on each click.
        if (host instanceof ShortVideoActivity) ShortVideoActivity.onSubmitClick((ShortVideoActivity) host, view);
        if (host instanceof RubbishActivity) RubbishActivity.onBackClick((RubbishActivity) host, view);
        if (host instanceof SgameInquireActivity) SgameInquireActivity.onBackClick((SgameInquireActivity) host, view);
    }
}
