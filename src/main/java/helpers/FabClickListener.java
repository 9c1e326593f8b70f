package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DayNewsActivity;

public final class FabClickListener implements View.OnClickListener {
    private final Object host;

    public FabClickListener(DayNewsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof DayNewsActivity) DayNewsActivity.onBackClick((DayNewsActivity) host, view);
    }
}
