package listeners;

import android.view.View;

import com.ralverel.toolbox.adapter.DictionaryAdapter;
import com.ralverel.toolbox.adapter.SgameInquireAdapter;

public final class ItemClickListener implements View.OnClickListener {
    private final Object adapter;
    private final int position;

    public ItemClickListener(DictionaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public ItemClickListener(SgameInquireAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter instanceof DictionaryAdapter) DictionaryAdapter.dispatchItemClick((DictionaryAdapter) adapter, position, view);
        if (adapter instanceof SgameInquireAdapter) SgameInquireAdapter.dispatchItemClick((SgameInquireAdapter) adapter, position, view);
    }
}
