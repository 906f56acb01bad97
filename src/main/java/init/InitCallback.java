/*
 * Declares the callbacks of InitPresenter's init request: begin and finish come from NetCallback,
 * then the parsed config or a retry request.
 */
package init;

import com.yy.base.model.ToolInitDataResponse;

import common.NetCallback;

public interface InitCallback extends NetCallback {
    /** The server asks for the base URL to be fetched again. */
    void onRetryError(String errorMessage);

    void onInitDataLoaded(ToolInitDataResponse response);
}
