package util;

import java.io.File;

/** Gate of the Wi-Fi password tool, which reads system files: true when the device has a su binary (root). */
public final class AccessCheck {
    private AccessCheck() {}

    public static boolean isGranted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
