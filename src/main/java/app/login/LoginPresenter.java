/*
 * Sends an auto-login request for a user id and relays the network layer's events to a
 * ToolLoginCallback. Begin and end map to onBegin and onFinish, and failure passes on only the
 * message. On success, the payload becomes a ToolLoginResponse.
 */
package app.login;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.ToolLoginResponse;

import util.JsonUtils;

public class LoginPresenter {
    /**
     * Every autoLogin call shares this listener, so overlapping requests report to the same
     * object.
     */
    public ToolLoginCallback callback;

    public LoginPresenter(ToolLoginCallback callback) {
        this.callback = callback;
    }

    public void autoLogin(long userId) {
        NetWorkRequest.toolAutoLogin(userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {


            @Override
            public void onBegin() {
                callback.onBegin();
            }

            @Override
            public void onEnd() {
                callback.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // Only the result's data is parsed as JSON into ToolLoginResponse before it is
                // handed on.
                ToolLoginResponse response = JsonUtils.parse(result.getData(), ToolLoginResponse.class);
                callback.onSuccess(response);
            }
        }));
    }
}
