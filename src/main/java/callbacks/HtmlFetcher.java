/*
 * Each instance serves one role, set by its constructor. Built with the activity, it passes page
 * HTML from onHtml to ShortVideoWebActivity.dispatchParseUrl and returns that result. Built with a
 * link, it hands the link and the Flowable emitter to dispatchEmitCleanedUrl on subscription. The
 * field set by the other constructor stays null.
 */
package callbacks;

import com.ralverel.toolbox.activity.ShortVideoWebActivity;
import com.ralverel.toolbox.widget.KWebView;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** ShortVideoWebActivity's two hand-offs: the page HTML to its parser, the link to the IO stream. */
public class HtmlFetcher implements KWebView.HtmlCallback, FlowableOnSubscribe<String> {
    private final ShortVideoWebActivity activity;
    private final String url;

    public HtmlFetcher(ShortVideoWebActivity activity) {
        this.activity = activity;
        this.url = null;
    }

    public HtmlFetcher(String url) {
        this.activity = null;
        this.url = url;
    }

    @Override
    public boolean onHtml(String html) {
        return ShortVideoWebActivity.dispatchParseUrl(activity, html);
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) {
        ShortVideoWebActivity.dispatchEmitCleanedUrl(url, emitter);
    }
}
