/*
 * Debounces taps per view by remembering the time of each view's last accepted tap.
 */
package utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The fast-click guard: a tap on a view within 500 ms of its last accepted tap is a fast click.
 */
public class InputUtils {
    private static final long INTERVAL = 500;
    /**
     * Weak keys let views that are gone drop out of the map.
     */
    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        // Rejected taps leave the stored time as it is, so taps at 0, 400 and 700 ms come out
        // accepted, fast, accepted.
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastClicks.put(view, now);
        return false;
    }
}
