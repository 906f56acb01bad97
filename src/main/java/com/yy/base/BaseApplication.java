/*
 * Records the running Application in a static field at startup so that code without a Context can
 * reach it. It then passes the instance to Utils.init and AccountCleaner.track.
 */
package com.yy.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import utils.AccountCleaner;

/**
 * The application base: keeps the one instance that the app reaches through the static getters.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance and getContext return null and getAppContext throws.
        instance = this;
        Utils.init(this);
        AccountCleaner.track(this);
    }
}
