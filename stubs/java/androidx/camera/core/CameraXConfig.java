/*
 * Holds only logging level and camera limiter; unlike CameraX, its Builder lacks executor and
 * scheduler setters.
 */
package androidx.camera.core;

/**
 * Stand-in for CameraX (a device, not served here): the process-wide camera configuration, the
 * logging level and the cameras CameraX may use.
 */
public final class CameraXConfig {
    private final int minimumLoggingLevel;
    private final CameraSelector availableCamerasLimiter;

    CameraXConfig(int minimumLoggingLevel, CameraSelector availableCamerasLimiter) {
        this.minimumLoggingLevel = minimumLoggingLevel;
        this.availableCamerasLimiter = availableCamerasLimiter;
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {
        private int minimumLoggingLevel;
        private CameraSelector availableCamerasLimiter;

        public static Builder fromConfig(CameraXConfig config) {
            Builder builder = new Builder();
            builder.minimumLoggingLevel = config.minimumLoggingLevel;
            builder.availableCamerasLimiter = config.availableCamerasLimiter;
            return builder;
        }

        public Builder setMinimumLoggingLevel(int level) {
            minimumLoggingLevel = level;
            return this;
        }

        public Builder setAvailableCamerasLimiter(CameraSelector selector) {
            availableCamerasLimiter = selector;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(minimumLoggingLevel, availableCamerasLimiter);
        }
    }
}
