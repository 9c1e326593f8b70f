package listener;

import android.view.View;

import com.ralverel.toolbox.adapter.AbbreviationAdapter;

// A tap on one meaning in AbbreviationActivity. Its body is lost, so a tap does nothing.
public final class AbbreviationItemClickListener implements AbbreviationAdapter.OnItemClickListener {
    public AbbreviationItemClickListener(Object host) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
