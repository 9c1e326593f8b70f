package androidx.appcompat.widget;

import android.app.Activity;

import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;

/** R8-merged lambda: the save of the blur and sketch screens, run on a worker thread. */
public final class OooO0o_2 implements Runnable {
    private final Activity activity;

    public OooO0o_2(PictureBlurActivity activity) {
        this.activity = activity;
    }

    public OooO0o_2(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity instanceof PictureBlurActivity) {
            PictureBlurActivity.saveBitmap((PictureBlurActivity) activity);
        } else {
            PictureSketchActivity.callSaveBitmap((PictureSketchActivity) activity);
        }
    }
}
