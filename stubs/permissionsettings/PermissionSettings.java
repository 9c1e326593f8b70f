// Replacement for XXPermissions' settings-page helper (not served): the system screen where the given permissions are granted.
package permissionsettings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class PermissionSettings {
    private PermissionSettings() {}

    public static Intent getIntent(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        if (permissions.contains(Manifest.permission.WRITE_SETTINGS)) return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
        if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        // Only write-settings and all-files access get their own screens here, and every other
        // list falls back to app details; XXPermissions also routes others, such as overlay, to
        // dedicated pages.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    public static Intent getSettingsIntent(Activity activity, List<String> permissions) {
        return getIntent(activity, permissions);
    }
}
