/*
 * Removes a database file, with its journal files, through the application context.
 */
package storage;

import com.yy.base.BaseApplication;

public class DatabaseDeleter {

    /** Deletes the app database of that name; false when there was none. */
    public static boolean delete(String name) {
        return BaseApplication.getAppContext().deleteDatabase(name);
    }
}
