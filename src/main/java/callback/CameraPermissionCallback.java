package callback;

import com.yy.location_camera.ui.CameraFragment;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the camera permission request: the host opens the camera if it was granted.
 */
public class CameraPermissionCallback implements PermissionCallback {
    private final CameraFragment fragment;

    public CameraPermissionCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        CameraFragment.launchCameraIfGranted(fragment, granted, allGranted);
    }
}
