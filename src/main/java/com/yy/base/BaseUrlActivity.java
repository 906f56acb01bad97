/*
 * Activity base for screens that first ask the boot server for the API base URL through
 * NetWorkRequest.baseUrl. The answer goes into the static ServerConfig.baseUrl, and NetWork.getApi
 * then sees the change and rebuilds its client.
 */
package com.yy.base;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

import config.ServerConfig;

/**
 * An activity that can ask the address server for the API base URL before anything else runs.
 */
public class BaseUrlActivity extends BaseActivity {

    public interface UrlCallback {
        void success(String message);

        void fail();
    }

    public void initStatusBar(boolean lightIcons) {
        // setupWindow overwrites the system UI flags, so the light-icon flag can only be added
        // after it.
        setupWindow();
        if (lightIcons) {
            setLightStatusBar();
        }
    }

    /**
     * Stores the answer in ServerConfig.baseUrl before the callback hears of it.
     */
    public void fetchBaseUrl(String appId, String appSecret, UrlCallback callback) {
        NetWorkRequest.baseUrl(appId, appSecret, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                ServerConfig.baseUrl = String.valueOf(result.getData());
                callback.success(ServerConfig.baseUrl);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // Runs on the main thread through NetWork's callback executor, so the toast can be
                // shown directly.
                showToast(msg);
                callback.fail();
            }
        }));
    }
}
