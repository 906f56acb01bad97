/*
 * Reads the installed app's version code through the package manager.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /** The app's version code, 0 when the package is unknown. */
    public static long getVersionCode(Context context) {
        try {
            // It looks up this app's own package with flags 0. getLongVersionCode is available
            // from API level 28 on.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
