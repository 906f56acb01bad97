/*
 * Routes the speed gauge's permission answer to its click listener. A lambda built in the
 * constructor holds the listener, and onResult passes each answer through unchanged.
 */
package callback;

import com.yy.dashboard.fragment.DashboardFragment.SpeedGaugeClickListener;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the speed gauge's permission request: the gauge opens the VIP dialog or starts the
 * step service for what was granted.
 */
public class SpeedGaugePermissionCallback implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public SpeedGaugePermissionCallback(SpeedGaugeClickListener listener) {
        // The listener is captured once and used for every later answer.
        host = (granted, allGranted) -> SpeedGaugeClickListener.forwardPermissionResult(listener, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
