package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DebugActivity;

public final class FabClickListener implements View.OnClickListener {
    private final DebugActivity activity;

    public FabClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DebugActivity.onOpenLinkClick(activity, view);
    }
}
