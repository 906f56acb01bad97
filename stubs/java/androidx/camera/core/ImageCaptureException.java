package androidx.camera.core;

/**
 * Stand-in for CameraX (a device, not served here): a failed capture.
 */
public class ImageCaptureException extends Exception {
    /**
     * There is no error code here, unlike CameraX's class, whose constructor also takes an
     * ImageCaptureError code.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
