/*
 * Callbacks that a VIP-item screen implements. onBegin and onFinish, which the presenter also
 * calls, come from NetCallback.
 */
package vipitem;

import com.yy.base.model.VipItemResponse;

import common.NetCallback;

/**
 * Receives the VIP items on sale, or the reason they could not be had.
 */
public interface VipItemView extends NetCallback {
    void onVipItemsLoaded(VipItemResponse response);

    void onError(String message);
}
