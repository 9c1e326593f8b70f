/*
 * Gives ten list adapters one click listener type. Each constructor captures its adapter and the
 * item position in a lambda and stores it in action, and onClick just runs that lambda, so no type
 * test happens at click time. The position is the one passed when the listener was made, so a
 * listener created while binding a row keeps that row's index even if the list changes later.
 */
package listeners;

import android.view.View;

import com.ralverel.toolbox.adapter.DictionaryAdapter;
import com.ralverel.toolbox.adapter.GameAdapter;
import com.ralverel.toolbox.adapter.HistoryAdapter;
import com.ralverel.toolbox.adapter.HoroscopeAdapter;
import com.ralverel.toolbox.adapter.IptvAdapter;
import com.ralverel.toolbox.adapter.MusicListAdapter;
import com.ralverel.toolbox.adapter.SgameInquireAdapter;
import com.ralverel.toolbox.adapter.WallpaperOneAdapter;
import com.ralverel.toolbox.adapter.WallpaperTwoAdapter;
import com.ralverel.toolbox.adapter.WifiPassAdapter;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Assigned once by whichever constructor ran; it calls that adapter's static dispatchItemClick
     * with the adapter, the captured position and the clicked view.
     */
    private final View.OnClickListener action;

    public ItemClickListener(HistoryAdapter adapter, int position) {
        action = v -> HistoryAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(WallpaperTwoAdapter adapter, int position) {
        action = v -> WallpaperTwoAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(WifiPassAdapter adapter, int position) {
        action = v -> WifiPassAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(GameAdapter adapter, int position) {
        action = v -> GameAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(IptvAdapter adapter, int position) {
        action = v -> IptvAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(DictionaryAdapter adapter, int position) {
        action = v -> DictionaryAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(SgameInquireAdapter adapter, int position) {
        action = v -> SgameInquireAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(HoroscopeAdapter adapter, int position) {
        action = v -> HoroscopeAdapter.dispatchItemClick(adapter, position, v);
    }

    public ItemClickListener(MusicListAdapter adapter, int position) {
        action = v -> MusicListAdapter.dispatchItemClick(adapter, position, v);
    }

    @Override
    public void onClick(View v) {
        // Runs on each click with the clicked view; for example, a WallpaperOneAdapter listener
        // built with position 3 calls WallpaperOneAdapter.dispatchItemClick(adapter, 3, v).
        action.onClick(v);
    }

    public ItemClickListener(WallpaperOneAdapter adapter, int position) {
        action = v -> WallpaperOneAdapter.dispatchItemClick(adapter, position, v);
    }
}
