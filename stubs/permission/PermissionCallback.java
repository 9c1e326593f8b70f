// Replacement for XXPermissions' OnPermissionCallback (not served), with both method spellings the app uses.
package permission;

import java.util.List;

public abstract class PermissionCallback {
    public void onGranted(List<String> permissions, boolean all) {
        onPermissionGranted(permissions, all);
    }

    public void onDenied(List<String> permissions, boolean never) {
        onPermissionDenied(permissions, never);
    }

    public void onPermissionGranted(List<String> permissions, boolean all) {}

    public void onPermissionDenied(List<String> permissions, boolean never) {}
}
