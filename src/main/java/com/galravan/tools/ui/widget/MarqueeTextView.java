package com.galravan.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nmmedit.protect.NativeUtil;

public class MarqueeTextView extends AppCompatTextView {

    static {
        NativeUtil.classes2Init0(544);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A TextView scrolls marquee text only while it reports focus or selection, so this override
     * controls that scrolling.
     */
    @Override
    public native boolean isFocused();
}
