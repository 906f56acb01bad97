/*
 * Caches one Api for the current ServerConfig.baseUrl and rebuilds it when that URL changes or
 * destroyRetrofit clears the cache. The boot client is built fresh on every call. Both clients
 * deliver their callbacks on the main thread through a Handler executor.
 */
package com.yy.base.base_network.request;

import android.os.Handler;
import android.os.Looper;

import config.ServerConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client for ServerConfig.baseUrl; destroyRetrofit drops it so that the next
 * request uses the new base URL.
 */
public class NetWork {
    private static Api api;
    private static String apiUrl;

    public static synchronized Api getApi() {
        // Compares against the URL the cache was built from, so a new baseUrl from BaseUrlActivity
        // is picked up without an explicit reset.
        if (api == null || !ServerConfig.baseUrl.equals(apiUrl)) {
            apiUrl = ServerConfig.baseUrl;
            api = create(apiUrl);
        }
        return api;
    }

    /** The client of the address server that tells the base URL. */
    public static Api getBootApi() {
        return create(ServerConfig.bootUrl);
    }

    public static synchronized void destroyRetrofit() {
        api = null;
        apiUrl = null;
    }

    private static Api create(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(Api.class);
    }
}
