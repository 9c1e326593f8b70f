// Replacement for XXPermissions (not served): runtime permission requests through a headless fragment; settings-page permissions through their screens.
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import permissionsettings.PermissionSettings;

public class PermissionRequest {
    public interface OnResult {
        void onResult(List<String> permissions, boolean all);
    }

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest addPermission(String permission) {
        return permission(permission);
    }

    public void setCallback(OnResult result) {
        request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) result.onResult(granted, true);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                result.onResult(denied, false);
            }
        });
    }

    public void request(PermissionCallback callback) {
        if (!(context instanceof FragmentActivity) || hasPermissions(context, permissions)) {
            deliver(callback);
            return;
        }
        Host host = new Host();
        host.owner = this;
        host.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(host, "permission").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) return Settings.System.canWrite(context);
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager();
        return !TextUtils.isEmpty(permission) && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) if (!isGranted(context, permission)) return false;
        return true;
    }

    private static boolean isSpecial(String permission) {
        return Manifest.permission.WRITE_SETTINGS.equals(permission) || Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    private void deliver(PermissionCallback callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !(context instanceof Activity) || TextUtils.isEmpty(permission) || !isSpecial(permission) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        callback.onDenied(denied, never);
    }

    public static class Host extends Fragment {
        PermissionRequest owner;
        PermissionCallback callback;
        private final ActivityResultLauncher<String[]> runtime = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
        private final ActivityResultLauncher<Intent> settings = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> askRuntime());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> special = new ArrayList<>();
            for (String permission : owner.permissions) if (isSpecial(permission) && !isGranted(requireContext(), permission)) special.add(permission);
            if (special.isEmpty()) askRuntime();
            else settings.launch(PermissionSettings.getIntent(requireActivity(), special));
        }

        private void askRuntime() {
            List<String> runtimeNames = new ArrayList<>();
            for (String permission : owner.permissions) if (!TextUtils.isEmpty(permission) && !isSpecial(permission) && !isGranted(requireContext(), permission)) runtimeNames.add(permission);
            if (runtimeNames.isEmpty()) finish();
            else runtime.launch(runtimeNames.toArray(new String[0]));
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.deliver(callback);
        }
    }
}
