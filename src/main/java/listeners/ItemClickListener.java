package listeners;

import android.view.View;

import com.ralverel.toolbox.adapter.HoroscopeAdapter;
import com.ralverel.toolbox.adapter.MusicListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    private final View.OnClickListener action;

    public ItemClickListener(HoroscopeAdapter adapter, int position) {
        action = v -> HoroscopeAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(MusicListAdapter adapter, int position) {
        action = v -> MusicListAdapter.dispatchItemClick(adapter, position, v);
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
    }
}
