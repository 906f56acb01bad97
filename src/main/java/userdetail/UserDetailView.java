/*
 * Implemented for UserDetailPresenter, whose callback calls these along with NetCallback's begin
 * and finish.
 */
package userdetail;

import com.yy.base.model.vo.UserDetailResponse;

import common.NetCallback;

/**
 * Receives the user detail of the function and update app types: the answer, the server's refusal (onDetailError) or no
 * answer at all (onDetailFail).
 */
public interface UserDetailView extends NetCallback {
    void handleUserDetail(UserDetailResponse response);

    void onDetailError(String errorMessage);

    void onDetailFail(String errorMessage);
}
