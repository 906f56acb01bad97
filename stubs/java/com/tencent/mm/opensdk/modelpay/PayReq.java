package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat OpenSDK's PayReq (billing: the WeChat app cannot be had here): the
 * prepay fields that the server's order answer carries, and the app's extData.
 */
public class PayReq {
    /**
     * There is no sign or signType field, which WeChat's PayReq carries for the order signature.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String extData;
}
