package androidx.activity.result;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public final class ufeddu628u640u642_2 {
    private ufeddu628u640u642_2() {}

    public static ImmersionBar ﻝبـق(ImmersionBar bar, View toolbar) {
        return bar.titleBar(toolbar);
    }
}
