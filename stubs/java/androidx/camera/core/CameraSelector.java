/*
 * Holds only a lens direction, without the public Builder and camera filtering of CameraX's
 * selector.
 */
package androidx.camera.core;

/**
 * Stand-in for CameraX (a device, not served here): picks a camera by the way its lens faces.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
