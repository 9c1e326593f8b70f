package androidx.constraintlayout.core.state;

import android.view.View;

import com.ralverel.toolbox.adapter.DictionaryAdapter;

// R8 lambda of the app: the "more" button of a DictionaryActivity card. Its body is lost, so a click does nothing.
public final class OooO0o_2 implements DictionaryAdapter.ItemClickListener {
    public OooO0o_2(Object host) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
