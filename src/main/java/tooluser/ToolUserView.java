/*
 * Implemented for ToolUserPresenter; its error methods share the names used by UserDetailView.
 */
package tooluser;

import com.yy.base.model.ToolUserDetailResponse;

import common.NetCallback;

/**
 * Receives the user detail of the tool app type: the answer, the server's refusal (onDetailError) or no
 * answer at all (onDetailFail).
 */
public interface ToolUserView extends NetCallback {
    void handleToolUserDetail(ToolUserDetailResponse response);

    void onDetailError(String errorMessage);

    void onDetailFail(String errorMessage);
}
