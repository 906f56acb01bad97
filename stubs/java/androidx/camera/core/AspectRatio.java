package androidx.camera.core;

/**
 * Stand-in for CameraX (a device, not served here): the aspect ratios a use case can target.
 */
public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
