package callback;

import com.yy.dashboard.fragment.DashboardFragment$4;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the altitude gauge's permission request: the gauge opens the VIP dialog (for a
 * non-VIP user) or starts the step service for what was granted.
 */
public class ForwardPermissionCallback4 implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public ForwardPermissionCallback4(DashboardFragment$4 listener) {
        host = (granted, allGranted) -> DashboardFragment$4.forwardPermissionResult(listener, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
