package listener;

import android.view.View;

import com.ralverel.toolbox.activity.ShortVideoActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private final Object host;

    public ActivityClickListener(ShortVideoActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof ShortVideoActivity) ShortVideoActivity.onSubmitClick((ShortVideoActivity) host, view);
    }
}
