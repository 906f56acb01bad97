package callback;

import com.pelrara.compasss.ui.MainActivity;
import com.yy.dashboard.fragment.DashboardFragment$5;
import com.yy.location_camera.ui.CameraFragment;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the camera permission request: the host opens the camera if it was granted.
 */
public class CameraPermissionCallback implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public CameraPermissionCallback(CameraFragment fragment) {
        host = (granted, allGranted) -> CameraFragment.launchCameraIfGranted(fragment, granted, allGranted);
    }

    public CameraPermissionCallback(DashboardFragment$5 listener) {
        host = (granted, allGranted) -> DashboardFragment$5.forwardCameraAccess(listener, granted, allGranted);
    }

    public CameraPermissionCallback(MainActivity activity) {
        host = (granted, allGranted) -> MainActivity.dispatchOpenCameraOrVip(activity, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
