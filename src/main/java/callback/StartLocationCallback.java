/*
 * Passes the location answer to a MainActivity dispatcher, which starts location when it was
 * granted.
 */
package callback;

import com.pelrara.compasss.ui.MainActivity;

import java.util.List;

import permission.PermissionCallback;

/**
 * The answer to the location request: the main screen starts location if it was granted.
 */
public class StartLocationCallback implements PermissionCallback {
    private final MainActivity activity;

    public StartLocationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> granted, boolean allGranted) {
        // No check is made here; the dispatcher decides.
        MainActivity.dispatchStartLocationIfGranted(activity, granted, allGranted);
    }
}
