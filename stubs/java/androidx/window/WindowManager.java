package androidx.window;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Stand-in for androidx.window's old WindowManager (that API is only in alphas that are not
 * served): the current window's bounds, taken from the display.
 */
public final class WindowManager {
    private final Context context;

    public WindowManager(Context context) {
        this.context = context;
    }

    public WindowMetrics getCurrentWindowMetrics() {
        // The bounds are the whole display's, so in multi-window mode they exceed the window,
        // unlike androidx.window's bounds.
        DisplayMetrics metrics = new DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(metrics);
        return new WindowMetrics(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
