/*
 * Receives the request's answer; PermissionHelper.request sets both fields before it asks the
 * system.
 */
package permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The headless fragment that PermissionHelper adds to its host: it receives the answer to the
 * request, hands it to the callback and removes itself.
 */
public class PermissionFragment extends Fragment {
    List<String> permissions;
    PermissionCallback callback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        // The arrays passed in are not read; each asked permission is checked again, so one
        // granted earlier also counts.
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionHelper.hasPermissions(requireContext(), permission)) {
                granted.add(permission);
            }
        }
        // Removed before the callback runs; allowing state loss avoids a throw when the host has
        // already saved its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        callback.onResult(granted, granted.size() == permissions.size());
    }
}
