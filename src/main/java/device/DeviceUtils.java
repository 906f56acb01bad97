/*
 * Reads the application context's configuration on each call; nothing is cached.
 */
package device;

import com.yy.base.BaseApplication;

public class DeviceUtils {

    /** A tablet is a screen at least 600 dp wide on its shorter side. */
    public static boolean isTablet() {
        // For example, a shorter side of 600 dp counts as a tablet and 599 dp does not.
        return BaseApplication.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
