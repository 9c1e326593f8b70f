package com.galravan.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.google.android.material.card.MaterialCardView;
import com.nmmedit.protect.NativeUtil;
import model.ResultInfo;

/**
 * Frame layout that hosts the marquee card and its text view.
 */
public class ActivityMarqueeView extends FrameLayout {

    private MaterialCardView marqueeCard;
    private MarqueeTextView marqueeTextView;

    static {
        NativeUtil.classes2Init0(3823);
    }

    public ActivityMarqueeView(@NonNull Context context) {
        // A null attribute set means the view is built with no XML attributes.
        this(context, null);
    }

    public ActivityMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A default style attribute of 0 means no theme style is applied.
        this(context, attrs, 0);
    }

    public ActivityMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All constructors chain down to this one, so initView runs exactly once per instance,
        // after the base view exists.
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private native void initView(Context context);

    public native void setMarqueeText(String text);

    public native void startMarquee();

    private native void updateMarqueeState();

    @Override
    public native void onVisibilityChanged(@NonNull View changedView, int visibility);

    @Override
    public native void onAttachedToWindow();

    public native MarqueeTextView getMarqueeTextView();

    /**
     * This callback holds a strong reference to the view, so retaining it also retains the view
     * and its context.
     */
    static class MarqueeVisibilityCallback implements ResultCallback {
        public final ActivityMarqueeView marqueeView;

        static {
            NativeUtil.classes2Init0(3895);
        }

        public MarqueeVisibilityCallback(ActivityMarqueeView marqueeView) {
            this.marqueeView = marqueeView;
        }

        @Override
        public native void onResult(boolean isVisible, ResultInfo loopCallback);

        /**
         * Wraps the callback so that its work can be posted as a Runnable.
         */
        static class MarqueeVisibilityRunnable implements Runnable {
            public final MarqueeVisibilityCallback callback;

            static {
                NativeUtil.classes2Init0(681);
            }

            public MarqueeVisibilityRunnable(MarqueeVisibilityCallback callback) {
                this.callback = callback;
            }

            @Override
            public native void run();
        }

    }

    /**
     * Keeps the context alongside the view, for use when the view is clicked.
     */
    static class MarqueeClickListener implements OnClickListener {
        public final ActivityMarqueeView marqueeView;
        public final Context context;

        static {
            NativeUtil.classes2Init0(316);
        }

        public MarqueeClickListener(ActivityMarqueeView marqueeView, Context context) {
            this.marqueeView = marqueeView;
            this.context = context;
        }

        @Override
        public native void onClick(View v);
    }
}
