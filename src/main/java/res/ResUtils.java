/*
 * Looks strings up through the application context, so it works without any screen at hand.
 */
package res;

import com.yy.base.BaseApplication;

/**
 * The app's resources without a Context at hand.
 */
public class ResUtils {

    public static String getString(int id) {
        return BaseApplication.getAppContext().getString(id);
    }
}
