/*
 * Holds WeChat's PayReq from an order answer. It is read through a getter, and nothing in this
 * class assigns the field.
 */
package com.miriria.module_vip.model;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The order answer for WeChat pay: the prepay request to hand to WeChat.
 */
public class WeChatPayModel {
    private PayReq weprepay;

    public PayReq getWeprepay() {
        return weprepay;
    }
}
