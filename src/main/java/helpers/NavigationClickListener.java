package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DebugActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private final DebugActivity activity;

    public NavigationClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DebugActivity.onBackClick(activity, view);
    }
}
