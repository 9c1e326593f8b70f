/*
 * Cancels the vibrator when the dialog is dismissed, which also ends a pattern that repeats
 * without end, such as one started with repeat index 0.
 */
package tools;

import android.content.DialogInterface;
import android.os.Vibrator;

/** Stops the vibration test when its dialog closes. */
public final class VibratorDismissListener implements DialogInterface.OnDismissListener {
    private final Vibrator vibrator;

    public VibratorDismissListener(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        vibrator.cancel();
    }
}
