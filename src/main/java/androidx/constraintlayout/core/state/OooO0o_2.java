package androidx.constraintlayout.core.state;

import com.ralverel.toolbox.activity.ShortVideoWebActivity;

import io.reactivex.rxjava3.functions.Consumer;

// R8 lambda of the app: ShortVideoWebActivity's stream hands each resolved link to the page reader.
public final class OooO0o_2 implements Consumer<String> {
    private final ShortVideoWebActivity activity;

    public OooO0o_2(ShortVideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String url) {
        ShortVideoWebActivity.dispatchLoadWebUrl(activity, url);
    }
}
