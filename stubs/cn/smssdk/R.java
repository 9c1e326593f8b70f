// Stand-in for the MobSDK SMSSDK R class (not served): the one id the code reads, pointed at the app's id.
package cn.smssdk;

public final class R {
    public static final class id {
        public static final int title = com.ralverel.toolbox.R.id.title;
    }
}
