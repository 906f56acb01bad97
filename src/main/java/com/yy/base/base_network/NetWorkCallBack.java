/*
 * Adapts Retrofit's Callback to the app's BaseCallBack. NetWorkRequest fires onBegin before it
 * enqueues the call. This class then sorts the reply into onSuccess or onFail and ends every path
 * with onEnd, so a caller can pair showing and hiding a spinner.
 */
package com.yy.base.base_network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit answer into the app's callbacks: onSuccess for code 0, onFail otherwise, then
 * onEnd. NetWork delivers them on the main thread.
 */
public class NetWorkCallBack implements Callback<NetWordResult> {

    public interface BaseCallBack {
        default void onBegin() {
        }

        default void onEnd() {
        }

        void onFail(NetWordResult result, String msg);

        void onSuccess(NetWordResult result);
    }

    public final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onResponse(@NonNull Call<NetWordResult> call, @NonNull Response<NetWordResult> response) {
        NetWordResult result = response.body();
        // A null body, as for a non-2xx status, gives onFail a null result and a message that ends
        // with the HTTP code in parentheses, for example (500).
        if (result == null) {
            callBack.onFail(null, "服务器错误(" + response.code() + ")");
        } else if (result.getCode() == NetWordResult.CODE_SUCCESS) {
            callBack.onSuccess(result);
        } else {
            callBack.onFail(result, result.getMessage());
        }
        callBack.onEnd();
    }

    @Override
    public void onFailure(@NonNull Call<NetWordResult> call, @NonNull Throwable t) {
        // Transport errors also give onFail a null result; the Throwable is not passed on.
        callBack.onFail(null, "网络连接失败");
        callBack.onEnd();
    }
}
