package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX's viewfinder view (a device, not served here): a dark frame, as there are
 * no camera frames to show.
 */
public class PreviewView extends FrameLayout {
    /**
     * This provider has nothing to do, because CameraX's SurfaceProvider answers
     * onSurfaceRequested and this interface lacks that method.
     */
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
