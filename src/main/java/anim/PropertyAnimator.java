/*
 * Starts a one-off float animation of the named property on a View, lasting the given
 * milliseconds.
 */
package anim;

import android.animation.ObjectAnimator;
import android.view.View;

public final class PropertyAnimator {
    private PropertyAnimator() {}

    public static void animate(View target, String property, float[] values, int durationMs) {
        ObjectAnimator.ofFloat(target, property, values).setDuration(durationMs).start();
    }
}
