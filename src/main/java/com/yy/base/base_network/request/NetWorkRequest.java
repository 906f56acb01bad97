/*
 * Static request helpers that pair each endpoint with its field names. Every request except
 * baseUrl goes through post, which builds a map holding appId plus the given pairs and sends it on
 * the cached client. enqueue fires onBegin on the calling thread before Retrofit runs the call in
 * the background.
 */
package com.yy.base.base_network.request;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;

import java.util.HashMap;
import java.util.Map;

import config.ServerConfig;
import retrofit2.Call;

/**
 * One static method per server request; each reports onBegin, then the answer.
 */
public class NetWorkRequest {

    /**
     * Uses the boot client, so it works before ServerConfig.baseUrl is known.
     */
    public static void baseUrl(String appId, String appSecret, NetWorkCallBack callBack) {
        enqueue(NetWork.getBootApi().baseUrl(appId, appSecret), callBack);
    }

    public static void init(int type, NetWorkCallBack callBack) {
        post("init", callBack, "type", type);
    }

    public static void codeGet(String phone, NetWorkCallBack callBack) {
        post("code/get", callBack, "phone", phone);
    }

    public static void codeValid(String phone, String code, NetWorkCallBack callBack) {
        post("code/valid", callBack, "phone", phone, "code", code);
    }

    public static void toolAutoLogin(long userId, NetWorkCallBack callBack) {
        post("login/auto", callBack, "userId", userId);
    }

    public static void vipItems(NetWorkCallBack callBack) {
        post("vip/items", callBack);
    }

    public static void createOrder(long userId, int payType, long itemId, int count, NetWorkCallBack callBack) {
        post("order/create", callBack, "userId", userId, "payType", payType, "itemId", itemId, "count", count);
    }

    public static void userDetail(long userId, long detailUserId, NetWorkCallBack callBack) {
        post("user/detail", callBack, "userId", userId, "detailUserId", detailUserId);
    }

    public static void feedback(String phone, String content, NetWorkCallBack callBack) {
        post("feedback", callBack, "phone", phone, "content", content);
    }

    public static void deleteAccount(long userId, NetWorkCallBack callBack) {
        post("account/delete", callBack, "userId", userId);
    }

    /** Posts the key-value pairs as one JSON object, with the app id added. */
    public static void post(String path, NetWorkCallBack callBack, Object... keyValues) {
        // appId is put in first, so a later "appId" pair in keyValues overwrites it.
        Map<String, Object> body = new HashMap<>();
        body.put("appId", ServerConfig.appId);
        // Reads the items as key, value pairs. For ("phone", p, "code", c), i takes 0 and 2 and
        // gives two fields. With five items, i stops at 4 because 5 < 5 fails, so a trailing key
        // without a value is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        enqueue(NetWork.getApi().post(path, body), callBack);
    }

    private static void enqueue(Call<NetWordResult> call, NetWorkCallBack callBack) {
        // onBegin runs synchronously, so it comes before every other callback of the call.
        callBack.callBack.onBegin();
        call.enqueue(callBack);
    }
}
