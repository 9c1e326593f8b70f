/*
 * Reports the network as unavailable when the app's ConnectivityManager has no active network or
 * that network is not connected.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

// Connectivity check of the app: no active, connected network.
public final class NetUtils {
    public static boolean isNetworkUnavailable() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
