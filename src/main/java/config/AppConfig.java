/*
 * Holds the app's configuration in one shared instance: a start-up caller gets it from
 * getInstance, calls init to clear the per-instance values, then chains the setters, each
 * returning that same instance, and other code reads the values back later through the getters.
 * The app type, mode and keys are static fields, so init leaves them as they were, and setAppType
 * writes the static field rather than the instance. shouldShowAltitude reads only the VIP state,
 * not any stored value.
 */
package config;

import constant.AppType;
import membership.VipUtils;

/**
 * The app's configuration, filled once at start through the chained setters. The app type, the
 * article mode and the app keys are global fields that the shared modules read and write.
 */
public class AppConfig {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same fields.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppType appType;
    public static int mode;
    public static String appId;
    public static String appKey;

    private String imageUrl;
    private String imageUrl2;
    private String userPactUrl;
    private String privacyPactUrl;
    private String userInfoManifestUrl;
    private String sdkManifestUrl;
    private String childPactUrl;
    private String vipUrl;
    private int defaultCount;
    private int themeColor;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Resets every value before the setters run. */
    public AppConfig init() {
        // Only instance fields are cleared here; appType, mode, appId and appKey keep any value
        // set earlier.
        imageUrl = imageUrl2 = userPactUrl = privacyPactUrl = userInfoManifestUrl = sdkManifestUrl = null;
        childPactUrl = vipUrl = null;
        defaultCount = themeColor = 0;
        return this;
    }

    public AppConfig setImageUrls(String imageUrl, String imageUrl2) {
        this.imageUrl = imageUrl;
        this.imageUrl2 = imageUrl2;
        return this;
    }

    public AppConfig setUserPactUrl(String url) {
        userPactUrl = url;
        return this;
    }

    public AppConfig setPrivacyPactUrl(String url) {
        privacyPactUrl = url;
        return this;
    }

    public AppConfig setUserInfoManifestUrl(String url) {
        userInfoManifestUrl = url;
        return this;
    }

    public AppConfig setSdkManifestUrl(String url) {
        sdkManifestUrl = url;
        return this;
    }

    public AppConfig setChildPactUrl(String url) {
        childPactUrl = url;
        return this;
    }

    public AppConfig setVipUrl(String url) {
        vipUrl = url;
        return this;
    }

    /**
     * Though called on the instance, this writes the static field, so the new type is seen by
     * every reader of AppConfig.appType.
     */
    public AppConfig setAppType(AppType type) {
        AppConfig.appType = type;
        return this;
    }

    public AppConfig setDefaultCount(int count) {
        defaultCount = count;
        return this;
    }

    public AppConfig setThemeColor(int color) {
        themeColor = color;
        return this;
    }

    /** Altitude readings are shown to VIP users; others see the lock. */
    public static boolean shouldShowAltitude() {
        // Asked afresh on every call, so a change in VIP state shows at once without setting up
        // the config again.
        return VipUtils.isVip();
    }

    public String getUserPactUrl() {
        return userPactUrl;
    }

    public String getPrivacyPactUrl() {
        return privacyPactUrl;
    }

    public String getUserInfoManifestUrl() {
        return userInfoManifestUrl;
    }

    public String getSdkManifestUrl() {
        return sdkManifestUrl;
    }

    public String getChildPactUrl() {
        return childPactUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }
}
