package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galravan.tools.ui.widget.MarqueeTextView;
import com.google.android.material.card.MaterialCardView;
import com.nmmedit.protect.NativeUtil;

/**
 * View binding for the marquee layout. The root and both child views are final, so each instance
 * refers to one inflated tree for its whole life.
 */
public final class ViewActivityMarqueeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView marqueeCard;

    @NonNull
    public final MarqueeTextView tvMsg;

    static {
        // This runs once when the class is initialized, which is before inflate, bind or getRoot
        // can be reached.
        NativeUtil.classes2Init0(2892);
    }

    /**
     * Private, so instances come only from this class's static factories.
     */
    private ViewActivityMarqueeBinding(@NonNull View rootView,
            @NonNull MaterialCardView marqueeCard, @NonNull MarqueeTextView tvMsg) {
        this.rootView = rootView;
        this.marqueeCard = marqueeCard;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public native View getRoot();

    @NonNull
    public static native ViewActivityMarqueeBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    @NonNull
    public static native ViewActivityMarqueeBinding bind(@NonNull View rootView);
}
