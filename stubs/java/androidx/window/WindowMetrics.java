package androidx.window;

import android.graphics.Rect;

/**
 * Stand-in for androidx.window's WindowMetrics (not served): a window's bounds.
 */
public final class WindowMetrics {
    private final Rect bounds;

    WindowMetrics(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
