package camera;

import android.hardware.Camera;

/** Torch on the open camera of CameraManager (nothing happens while no camera is open). */
@SuppressWarnings("deprecation")
public class FlashHelper {
    public static void setTorch(boolean on) {
        Camera camera = CameraManager.instance == null ? null : CameraManager.instance.camera;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
