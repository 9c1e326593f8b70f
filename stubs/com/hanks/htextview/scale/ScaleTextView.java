// Replacement for HTextView's ScaleTextView (not served): the new text grows into place.
package com.hanks.htextview.scale;

import android.content.Context;
import android.util.AttributeSet;

import com.hanks.htextview.base.HTextView;

public class ScaleTextView extends HTextView {
    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateIn() {
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(400).start();
    }
}
