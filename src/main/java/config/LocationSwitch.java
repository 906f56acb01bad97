/*
 * Asks the system LocationManager, through the application context, whether location is on.
 */
package config;

import android.content.Context;
import android.location.LocationManager;

import com.yy.base.BaseApplication;

/**
 * Whether the system's location service is on.
 */
public class LocationSwitch {

    public static boolean isEnabled() {
        LocationManager manager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off, so the result is false rather than an
        // exception.
        return manager != null && manager.isLocationEnabled();
    }
}
