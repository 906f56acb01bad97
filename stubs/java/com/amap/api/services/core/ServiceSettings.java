package com.amap.api.services.core;

import android.content.Context;

/**
 * Stand-in for AMap's search SDK (a server, not served here): the privacy notice state that the
 * search objects require.
 */
public class ServiceSettings {
    private static boolean shown;
    private static boolean agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return shown && agreed;
    }
}
