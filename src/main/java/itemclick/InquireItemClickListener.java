package itemclick;

import com.ralverel.toolbox.adapter.SgameInquireAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// SgameInquireActivity's item listener; the adapter reads the entries from it.
public final class InquireItemClickListener implements SgameInquireAdapter.OnItemClickListener {
    public final ArrayList<HashMap<String, Object>> items;

    public InquireItemClickListener(Object host, ArrayList<HashMap<String, Object>> items) {
        this.items = items;
    }
}
