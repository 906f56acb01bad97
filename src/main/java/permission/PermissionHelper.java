package permission;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's permission requests and checks.
 */
public class PermissionHelper {

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
