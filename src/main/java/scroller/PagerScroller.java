/*
 * Scroller for page turns that replaces every requested duration with the duration field.
 */
package scroller;

import android.content.Context;
import android.widget.Scroller;

/** A pager scroller whose page turns always take {@link #duration} ms. */
public class PagerScroller extends Scroller {
    public int duration = 1000;

    public PagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The field is read at each call, so changing it affects only scrolls that start
        // afterwards.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
