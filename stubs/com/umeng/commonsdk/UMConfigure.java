// Stand-in for the Umeng common SDK (not served): initialises nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}
}
