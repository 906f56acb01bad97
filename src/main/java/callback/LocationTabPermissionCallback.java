/*
 * Passes the weather tab's location answer to a MainActivity dispatcher. The dispatcher decides
 * whether page 1 is shown.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the weather tab's request: the main screen shows page 1 when location was granted.
 */
public class LocationTabPermissionCallback implements PermissionCallback {
    private final MainActivity activity;

    public LocationTabPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        // Forwarded unchanged with the activity captured at construction.
        MainActivity.dispatchHandleLocationPermissionResult(activity, granted, allGranted);
    }
}
