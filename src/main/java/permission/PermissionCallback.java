/*
 * Implemented by callers of PermissionHelper.request; each request calls it once.
 */
package permission;

import java.util.List;

/**
 * The answer to a PermissionHelper request: the permissions granted and whether all were.
 */
public interface PermissionCallback {
    void onResult(List<String> granted, boolean allGranted);
}
