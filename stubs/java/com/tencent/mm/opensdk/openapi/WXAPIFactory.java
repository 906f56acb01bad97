package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (billing and sign-in: the WeChat app cannot be
 * had here): its API reports WeChat as not installed unless a test's own call setInstalled(true)
 * set it; an installed WeChat takes the request and answers nothing back here.
 */
public class WXAPIFactory {
    private static boolean installed;

    public static void setInstalled(boolean installed) {
        WXAPIFactory.installed = installed;
    }

    /**
     * appId and checkSignature are ignored here, while WeChat's factory ties the API to the given
     * app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return installed;
            }
        };
    }
}
