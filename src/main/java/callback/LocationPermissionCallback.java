/*
 * Routes the location permission answer to the same three hosts as the camera callback, in order
 * to start the camera request next. The constructor stores a lambda for its host, and onResult
 * forwards through it.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;
import com.yy.dashboard.fragment.DashboardFragment.CameraEntryClickListener;
import com.yy.location_camera.ui.CameraFragment;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the location permission request: the host asks for the camera next if it was
 * granted.
 */
public class LocationPermissionCallback implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public LocationPermissionCallback(CameraFragment fragment) {
        // The fragment's step goes on to request the camera permission when location was granted.
        host = (granted, allGranted) -> CameraFragment.requestCameraPermissionIfGranted(fragment, granted, allGranted);
    }

    public LocationPermissionCallback(CameraEntryClickListener listener) {
        // Goes to the camera entry listener, which asks for the camera permission next.
        host = (granted, allGranted) -> CameraEntryClickListener.forwardCameraPermission(listener, granted, allGranted);
    }

    public LocationPermissionCallback(MainActivity activity) {
        // The main activity's dispatcher does the same step for the activity.
        host = (granted, allGranted) -> MainActivity.dispatchRequestCameraPermission(activity, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
