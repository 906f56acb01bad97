/*
 * Persists three user records as JSON strings in the "user_info" SharedPreferences file, each
 * under its own key. Each public getter and saver only picks a key and a class and passes them to
 * read or write, which share the prefs lookup and the JsonUtils conversion. A getter returns null
 * until its saver has run once, and each save overwrites the previous value.
 */
package com.yy.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;
import com.yy.base.model.socialMo.GoSocialUserDetailResponse;

import util.JsonUtils;

/**
 * The stored user of the other app types (function/update, social, material), as JSON in
 * SharedPreferences; null when none. The tool app's login is AppState's.
 */
public class UserInfoStore {
    private static final String KEY_LOGIN = "login";
    private static final String KEY_SOCIAL = "social_user";
    private static final String KEY_PRIVILEGE = "privilege_user";

    /**
     * Fetched on each call through the application context, so no instance is kept and callers
     * need no Context of their own.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        // A missing key returns null at once, without calling JsonUtils.
        return json == null ? null : JsonUtils.parse(json, type);
    }

    private static void write(String key, Object value) {
        // apply updates memory at once and writes the file asynchronously, so a read right after a
        // save already sees the new value.
        prefs().edit().putString(key, JsonUtils.toJson(value)).apply();
    }

    public static LoginResponse getLoginResponse() {
        return read(KEY_LOGIN, LoginResponse.class);
    }

    public static void saveLoginResponse(LoginResponse response) {
        write(KEY_LOGIN, response);
    }

    public static GoSocialUserDetailResponse getSocialUserDetail() {
        return read(KEY_SOCIAL, GoSocialUserDetailResponse.class);
    }

    public static void saveSocialUserDetail(GoSocialUserDetailResponse response) {
        write(KEY_SOCIAL, response);
    }

    public static PrivilegeUserDetailResponse getPrivilegeUserDetail() {
        return read(KEY_PRIVILEGE, PrivilegeUserDetailResponse.class);
    }

    public static void savePrivilegeUserDetail(PrivilegeUserDetailResponse response) {
        write(KEY_PRIVILEGE, response);
    }
}
