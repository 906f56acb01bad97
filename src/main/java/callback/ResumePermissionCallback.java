/*
 * Passes the answer to the permission request made on resume to a MainActivity dispatcher, which
 * starts location.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the request on resume: the main screen starts location once it is answered.
 */
public class ResumePermissionCallback implements PermissionCallback {
    private final MainActivity activity;

    public ResumePermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        // The activity and both arguments go to the static dispatcher unchanged.
        MainActivity.dispatchOnLocationPermissionResult(activity, granted, allGranted);
    }
}
