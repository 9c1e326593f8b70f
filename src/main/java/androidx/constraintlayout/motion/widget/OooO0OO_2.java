package androidx.constraintlayout.motion.widget;

import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;

public final class OooO0OO_2 implements Runnable {
    private final Runnable action;

    public OooO0OO_2(PictureBlurActivity activity, String path) {
        action = () -> PictureBlurActivity.showToast(activity, path);
    }

    public OooO0OO_2(PictureGreyActivity activity, String path) {
        action = () -> PictureGreyActivity.handleShowPathToast(activity, path);
    }

    public OooO0OO_2(PictureSketchActivity activity, String path) {
        action = () -> PictureSketchActivity.callShowSavedPathDialog(activity, path);
    }

    @Override
    public void run() {
        action.run();
    }
}
