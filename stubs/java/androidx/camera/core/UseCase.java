package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for CameraX (a device, not served here): a use case that ProcessCameraProvider binds to
 * the camera for the lifetime of an owner.
 */
public abstract class UseCase {
    /** The owner that holds this use case on the camera; null while unbound. */
    public LifecycleOwner boundTo;
}
