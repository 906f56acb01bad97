/*
 * Forwards the permission answer unchanged to a static dispatcher on MainActivity. The activity is
 * the one given at construction.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the dashboard tab's request: the main screen starts location and shows page 0.
 */
public class AllPermissionsCallback implements PermissionCallback {
    private final MainActivity activity;

    public AllPermissionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        // Both the granted list and the all-granted flag are passed through as they are; this
        // class makes no decision of its own.
        MainActivity.dispatchSelectFirstTabAfterLocation(activity, granted, allGranted);
    }
}
