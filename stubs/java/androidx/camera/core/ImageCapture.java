package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (a device, not served here): the capture use case. takePicture writes a
 * plain grey JPEG frame of the target aspect ratio (portrait) to the given file and reports on
 * the executor; unbound or unwritable, it reports the error instead.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private final int aspectRatio;

    ImageCapture(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        ImageCaptureException error = null;
        if (boundTo == null) {
            error = new ImageCaptureException("Not bound to a valid Camera", null);
        } else {
            // Every frame is 480 pixels wide and portrait: RATIO_4_3 gives 480×640, and any other
            // ratio gives 480×853 (about 480×16/9). CameraX instead takes the size from the
            // camera's resolutions.
            Bitmap frame = Bitmap.createBitmap(480, aspectRatio == AspectRatio.RATIO_4_3 ? 640 : 853,
                    Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                error = new ImageCaptureException("Failed to write " + options.file, e);
            }
        }
        ImageCaptureException result = error;
        executor.execute(() -> {
            if (result == null) {
                callback.onImageSaved(new OutputFileResults());
            } else {
                callback.onError(result);
            }
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    /** Metadata of the saved image; the plain frame has nothing to mirror. */
    public static final class Metadata {
        public void setReversedHorizontal(boolean reversedHorizontal) {
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            /**
             * The metadata is dropped here, while CameraX's builder keeps it for the saved image,
             * for example to mirror it.
             */
            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * The mode is ignored here, while CameraX's builder keeps it to trade image quality
         * against latency.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(aspectRatio);
        }
    }
}
