package callback;

import com.yy.location_camera.ui.CameraFragment;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the location permission request: the host asks for the camera next if it was
 * granted.
 */
public class LocationPermissionCallback implements PermissionCallback {
    private final CameraFragment fragment;

    public LocationPermissionCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        CameraFragment.requestCameraPermissionIfGranted(fragment, granted, allGranted);
    }
}
