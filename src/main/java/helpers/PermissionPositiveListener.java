package helpers;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ralverel.toolbox.activity.ProtractorActivity;

import strings.StringLookup;

/** Positive button of the protractor's permission dialog: asks for the permission the screen checks. */
public final class PermissionPositiveListener implements DialogInterface.OnClickListener {
    private final ProtractorActivity activity;

    public PermissionPositiveListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // the same (hidden) permission name as ProtractorActivity checks
        ActivityCompat.requestPermissions(activity, new String[]{StringLookup.lookup("")}, 0);
    }
}
