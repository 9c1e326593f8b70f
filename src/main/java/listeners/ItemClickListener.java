package listeners;

import android.view.View;

import com.ralverel.toolbox.adapter.GameAdapter;
import com.ralverel.toolbox.adapter.IptvAdapter;

public final class ItemClickListener implements View.OnClickListener {
    private final Object adapter;
    private final int position;

    public ItemClickListener(GameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public ItemClickListener(IptvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter instanceof GameAdapter) GameAdapter.dispatchItemClick((GameAdapter) adapter, position, view);
        if (adapter instanceof IptvAdapter) IptvAdapter.dispatchItemClick((IptvAdapter) adapter, position, view);
    }
}
