package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.DictionaryActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private final Object host;

    public NavigationClickListener(DictionaryActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof DictionaryActivity) DictionaryActivity.onSearchClick((DictionaryActivity) host, view);
    }
}
