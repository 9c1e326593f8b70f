/*
 * Each click runs the vibrator once for 300 milliseconds; unlike the pattern listener, it does not
 * repeat.
 */
package ui;

import android.os.Vibrator;
import android.view.View;

/** Vibration test: one short vibration. */
public final class VibrateClickListener implements View.OnClickListener {
    private final Vibrator vibrator;

    public VibrateClickListener(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(300);
    }
}
