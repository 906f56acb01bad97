/*
 * Sends the create-order request and forwards its lifecycle to an OrderView: begin and end become
 * onBegin and onFinish. Success and failure both arrive through onPayResult, so the view tells
 * them apart by the result's code.
 */
package order;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Creates a VIP order; every answer of the server, success or not, goes to onPayResult.
 */
public class OrderPresenter {
    public final OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    public void createOrder(long userId, int payType, long itemId, int count) {
        // payType is captured by the callback and handed back unchanged with every result.
        NetWorkRequest.createOrder(userId, payType, itemId, count, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // A null result means no server answer came, so there is nothing to pass on and
                // the message is shown instead.
                if (result != null) {
                    view.onPayResult(result, payType);
                } else {
                    view.showToast(msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                view.onPayResult(result, payType);
            }
        }));
    }
}
