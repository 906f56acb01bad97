/*
 * Receives auto-login results; onBegin and onFinish come from NetCallback.
 */
package app.login;

import com.yy.base.model.ToolLoginResponse;

import common.NetCallback;

public interface ToolLoginCallback extends NetCallback {
    void onSuccess(ToolLoginResponse result);

    void onFail(String msg);
}
