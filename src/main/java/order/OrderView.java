/*
 * Receives calls from OrderPresenter only; begin and finish come from NetCallback.
 */
package order;

import com.yy.base.base_network.NetWordResult;

import common.NetCallback;

/**
 * Receives the order answer: the server's result with the pay type ordered, or a message when no
 * answer came.
 */
public interface OrderView extends NetCallback {
    void onPayResult(NetWordResult result, int payType);

    void showToast(String msg);
}
