package androidx.constraintlayout.core.state;

import android.view.View;

import com.ralverel.toolbox.activity.ShortVideoWebActivity;
import com.ralverel.toolbox.adapter.DictionaryAdapter;

import io.reactivex.rxjava3.functions.Consumer;

// R8 lambda of the app, two shapes: ShortVideoWebActivity's stream hands each resolved link to the page reader;
// the "more" button of a DictionaryActivity card, whose body is lost, so that click does nothing.
public final class OooO0o_2 implements Consumer<String>, DictionaryAdapter.ItemClickListener {
    private final ShortVideoWebActivity activity;

    public OooO0o_2(ShortVideoWebActivity activity) {
        this.activity = activity;
    }

    public OooO0o_2(Object host) {
        this.activity = null;
    }

    @Override
    public void accept(String url) {
        ShortVideoWebActivity.dispatchLoadWebUrl(activity, url);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
