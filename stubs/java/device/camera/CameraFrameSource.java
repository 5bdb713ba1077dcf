package device.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for the device camera: a frame is the image file named by the system property
 * "vendorshop.camera.frame" (a path). No property or no such file: no frame (null).
 */
public class CameraFrameSource {

    public static final String PROPERTY = "vendorshop.camera.frame";

    /** The current frame, or null when the camera sees nothing. */
    public static Bitmap nextFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
