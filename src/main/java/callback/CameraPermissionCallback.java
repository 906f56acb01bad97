/*
 * Routes the camera permission answer to one of three hosts: the camera fragment, the dashboard's
 * camera entry listener or the main activity. The constructor used picks the host by storing a
 * lambda, and onResult always forwards through that lambda unchanged.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;
import com.yy.dashboard.fragment.DashboardFragment.CameraEntryClickListener;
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
        // Goes to the fragment's static step, which acts only if access was granted.
        host = (granted, allGranted) -> CameraFragment.launchCameraIfGranted(fragment, granted, allGranted);
    }

    public CameraPermissionCallback(CameraEntryClickListener listener) {
        // Goes to the entry listener's static forwarder with the same arguments.
        host = (granted, allGranted) -> CameraEntryClickListener.forwardCameraAccess(listener, granted, allGranted);
    }

    public CameraPermissionCallback(MainActivity activity) {
        // Goes to the main activity's dispatcher, which chooses between the camera and the VIP
        // path.
        host = (granted, allGranted) -> MainActivity.dispatchOpenCameraOrVip(activity, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
