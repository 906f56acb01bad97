/*
 * Gives debug logging only; CameraX's real default also registers Camera2 camera providers.
 */
package androidx.camera.camera2;

import android.util.Log;

import androidx.camera.core.CameraXConfig;

/**
 * Stand-in for CameraX's Camera2 back end (a device, not served here): the default configuration,
 * every camera allowed and debug logging.
 */
public final class Camera2Config {

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().setMinimumLoggingLevel(Log.DEBUG).build();
    }
}
