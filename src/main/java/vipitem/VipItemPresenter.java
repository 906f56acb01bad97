/*
 * Requests the VIP items through the network layer and forwards each stage of the call to the
 * view: start, end, the failure message, or the parsed response.
 */
package vipitem;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.VipItemResponse;

import util.JsonUtils;

/**
 * Loads the VIP items on sale from the server.
 */
public class VipItemPresenter {
    public final VipItemView view;

    public VipItemPresenter(VipItemView view) {
        this.view = view;
    }

    public void loadVipItems() {
        NetWorkRequest.vipItems(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                // The callback's onEnd reaches the view as onFinish.
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // The whole result object goes to JsonUtils.parse, which round-trips it through
                // Gson into VipItemResponse.
                view.onVipItemsLoaded(JsonUtils.parse(result, VipItemResponse.class));
            }
        }));
    }
}
