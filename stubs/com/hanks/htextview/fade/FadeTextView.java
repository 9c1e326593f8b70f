// Replacement for HTextView's FadeTextView (not served): the new text fades in.
package com.hanks.htextview.fade;

import android.content.Context;
import android.util.AttributeSet;

import com.hanks.htextview.base.HTextView;

public class FadeTextView extends HTextView {
    public FadeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(400).start();
    }
}
