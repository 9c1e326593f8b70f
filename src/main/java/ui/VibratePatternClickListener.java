package ui;

import android.os.Vibrator;
import android.view.View;

/** Vibration test: a repeating on/off pattern until the dialog closes. */
public final class VibratePatternClickListener implements View.OnClickListener {
    private final Vibrator vibrator;

    public VibratePatternClickListener(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(new long[]{0, 300, 300}, 0);
    }
}
