package app.login;

import com.yy.base.model.ToolLoginResponse;

/**
 * Login result listener; begin and finish events come from NetCallback.
 */
public interface ToolLoginCallback extends common.NetCallback {
    void onSuccess(ToolLoginResponse result);

    void onFail(String msg);
}
