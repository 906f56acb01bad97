/*
 * Static store in the app_state SharedPreferences file. The login and init replies are kept as
 * JSON strings through JsonUtils and parsed again on every read, so each read returns a new
 * object, and changes must be saved back. The privacy flag is a plain boolean.
 */
package com.yy.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;
import com.yy.base.model.ToolInitDataResponse;
import com.yy.base.model.ToolLoginResponse;

import util.JsonUtils;

/**
 * The stored login, the server's init config and the privacy flag, as JSON in SharedPreferences.
 */
public class AppState {
    private static final String KEY_LOGIN = "login";
    private static final String KEY_INIT = "init";
    private static final String KEY_PRIVACY = "should_show_privacy";

    private static SharedPreferences prefs() {
        // Looked up on every call, and it needs BaseApplication.onCreate to have run first.
        return BaseApplication.getAppContext().getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }

    /** The stored login, or an empty one (no user) when nobody is logged in. */
    public static ToolLoginResponse getLoginResponse() {
        String json = prefs().getString(KEY_LOGIN, null);
        return json == null ? new ToolLoginResponse() : JsonUtils.parse(json, ToolLoginResponse.class);
    }

    /** Saves the login; null clears it. */
    public static void saveLogin(ToolLoginResponse response) {
        // putString with a null value removes the key, so the next getLoginResponse returns an
        // empty login.
        prefs().edit().putString(KEY_LOGIN, response == null ? null : JsonUtils.toJson(response)).apply();
    }

    /** The saved init config, or null before the first init. */
    public static ToolInitDataResponse getAppConfig() {
        String json = prefs().getString(KEY_INIT, null);
        return json == null ? null : JsonUtils.parse(json, ToolInitDataResponse.class);
    }

    public static void saveInitData(ToolInitDataResponse response) {
        prefs().edit().putString(KEY_INIT, JsonUtils.toJson(response)).apply();
    }

    public static boolean shouldShowPrivacy() {
        // Defaults to true, so the privacy prompt is due on a fresh install until
        // setShouldShowPrivacy(false) is saved.
        return prefs().getBoolean(KEY_PRIVACY, true);
    }

    public static void setShouldShowPrivacy(boolean show) {
        prefs().edit().putBoolean(KEY_PRIVACY, show).apply();
    }
}
