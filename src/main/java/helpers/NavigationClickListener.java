/*
 * Sends a click to the debug screen's back handler or the dictionary screen's search handler,
 * according to which screen created the listener.
 */
package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DebugActivity;
import com.ralverel.toolbox.activity.DictionaryActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Held as Object so either screen fits; onClick tests its runtime class against each screen
     * type in turn.
     */
    private final Object host;

    public NavigationClickListener(DebugActivity activity) {
        this.host = activity;
    }

    public NavigationClickListener(DictionaryActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof DebugActivity) DebugActivity.onBackClick((DebugActivity) host, view);
        if (host instanceof DictionaryActivity) DictionaryActivity.onSearchClick((DictionaryActivity) host, view);
    }
}
