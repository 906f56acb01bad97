package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat OpenSDK's IWXAPI (billing and sign-in: the WeChat app cannot be had
 * here): the calls the app makes on the API that WXAPIFactory gives.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Only a PayReq is taken here, while WeChat's sendReq takes any BaseReq.
     */
    boolean sendReq(PayReq req);
}
