/*
 * Forwards every click to DictionaryActivity.onBackClick, passing the activity given at
 * construction and the clicked view.
 */
package common;

import android.view.View;

import com.ralverel.toolbox.activity.DictionaryActivity;

// DictionaryActivity's toolbar navigation.
public final class BackClickListener implements View.OnClickListener {
    private final DictionaryActivity activity;

    public BackClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DictionaryActivity.onBackClick(activity, v);
    }
}
