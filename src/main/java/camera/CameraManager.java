package camera;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The one camera of the app (android.hardware.Camera), opened on first preview and shown on a surface. */
@SuppressWarnings("deprecation")
public class CameraManager {
    public static CameraManager instance;

    public final Application application;
    public Camera camera;

    public CameraManager(Application application) {
        this.application = application;
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
