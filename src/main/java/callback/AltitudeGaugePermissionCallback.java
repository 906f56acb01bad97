/*
 * Routes a permission answer to the altitude gauge's click listener. The constructor wraps the
 * listener in a lambda, and onResult hands each answer through it unchanged.
 */
package callback;

import com.yy.dashboard.fragment.DashboardFragment.AltitudeGaugeClickListener;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the altitude gauge's permission request: the gauge opens the VIP dialog (for a
 * non-VIP user) or starts the step service for what was granted.
 */
public class AltitudeGaugePermissionCallback implements PermissionCallback {
    /** The host's step that this answer goes to; each host has its constructor. */
    private final PermissionCallback host;

    public AltitudeGaugePermissionCallback(AltitudeGaugeClickListener listener) {
        // The lambda captures the listener, so every answer goes to that same listener through the
        // static forwarder.
        host = (granted, allGranted) -> AltitudeGaugeClickListener.forwardPermissionResult(listener, granted, allGranted);
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        host.onResult(granted, allGranted);
    }
}
