/*
 * Routes the dashboard fragment's permission answer to its static forwarder. The lambda stored at
 * construction carries the fragment, and onResult passes each answer through unchanged.
 */
package callback;

import com.yy.dashboard.fragment.DashboardFragment;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the dashboard's permission request: the fragment opens the VIP dialog or starts the
 * step service for what was granted.
 */
public class FragmentPermissionCallback implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public FragmentPermissionCallback(DashboardFragment fragment) {
        // The fragment is captured once, so later answers still reach this same instance.
        host = (granted, allGranted) -> DashboardFragment.forwardPermissionResult(fragment, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
