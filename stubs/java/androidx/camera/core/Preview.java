package androidx.camera.core;

/**
 * Stand-in for CameraX (a device, not served here): the preview use case. There are no camera
 * frames here, so nothing is drawn into the surface provider.
 */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public static final class Builder {
        /**
         * The ratio is ignored here, while CameraX's builder keeps it to choose the preview
         * resolution.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
