// Replacement for HTextView (com.hanks:htextview, not served): a TextView whose text changes with a short animation.
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class HTextView extends TextView {
    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
        animateIn();
    }

    protected abstract void animateIn();
}
