/*
 * Sends the init request of the given type and maps the network callback onto an InitCallback.
 * Begin and end become onBegin and onFinish, and a success is parsed into ToolInitDataResponse. Of
 * the failures, only one carrying the retry code reaches the callback.
 */
package init;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.ToolInitDataResponse;

import util.JsonUtils;
import util.Logger;

/**
 * Asks the server for the app's init config.
 */
public class InitPresenter {
    public final InitCallback callback;

    public InitPresenter(InitCallback callback) {
        this.callback = callback;
    }

    public void requestInit(int type) {
        NetWorkRequest.init(type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // A null result means no server answer arrived. That case, like any code other
                // than retry, is only logged, so the callback gets no failure call for it.
                if (result != null && result.getCode() == NetWordResult.CODE_RETRY) {
                    callback.onRetryError(msg);
                } else {
                    Logger.log("init failed: " + msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                callback.onInitDataLoaded(JsonUtils.parse(result.getData(), ToolInitDataResponse.class));
            }
        }));
    }
}
