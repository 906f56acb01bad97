/*
 * Checks whether location is switched on system-wide, which is separate from whether the app holds
 * location permission.
 */
package settings;

import android.content.Context;
import android.location.LocationManager;

public class PermissionUtils {

    /** Whether the system's location service is on. */
    public static boolean checkLocationEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
