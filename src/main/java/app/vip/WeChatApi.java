/*
 * Lazily builds one WeChat IWXAPI registered with the app id from the app config and records once
 * whether WeChat is installed. The api field initializer runs before the constructor body, so
 * registerApp acts on the created api. The app config must be loaded before the first getInstance
 * call.
 */
package app.vip;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.base.BaseApplication;
import com.yy.base.utils.AppState;

public class WeChatApi {
    public static WeChatApi instance;
    public final IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance().getBaseContext(), AppState.getAppConfig().getConfigVo().getWechatAppId(), true);
    public final boolean installed;

    public WeChatApi() {
        api.registerApp(AppState.getAppConfig().getConfigVo().getWechatAppId());
        // Checked only at construction; installing WeChat later does not change this value.
        installed = api.isWXAppInstalled();
    }

    public static WeChatApi getInstance() {
        if (instance == null) {
            synchronized (WeChatApi.class) {
                if (instance == null) {
                    instance = new WeChatApi();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public boolean isInstalled() {
        return installed;
    }


}
