package androidx.constraintlayout.core;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

// R8 outline of the app: an automatic transition on the next layout change of a view group.
public final class ufeddu628u640u642_2 {
    public static void ثيغه(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
