/*
 * Thin wrapper for boolean flags in the app_prefs SharedPreferences file. Each getInstance call
 * wraps the file on the application context, and putBoolean saves with apply.
 */
package com.yy.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;

/**
 * The app's flags, kept in SharedPreferences.
 */
public class AppPrefs {
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The framework keeps one SharedPreferences per name, so this holds no state of its own. */
    public static AppPrefs getInstance() {
        return new AppPrefs(BaseApplication.getAppContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a getBoolean right after sees the new
        // value before the disk write finishes.
        prefs.edit().putBoolean(key, value).apply();
    }
}
