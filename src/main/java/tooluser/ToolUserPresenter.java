/*
 * Follows the same flow as the other detail presenters through UserDetailPresenter.detailCallBack,
 * with the answer parsed into ToolUserDetailResponse.
 */
package tooluser;

import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.ToolUserDetailResponse;

import userdetail.UserDetailPresenter;

/**
 * Asks the server for a user's detail on behalf of a user of the tool app type.
 */
public class ToolUserPresenter {
    public final ToolUserView view;

    public ToolUserPresenter(ToolUserView view) {
        this.view = view;
    }

    public void getUserDetail(long userId, long detailUserId) {
        NetWorkRequest.userDetail(userId, detailUserId, UserDetailPresenter.detailCallBack(view, ToolUserDetailResponse.class,
                view::handleToolUserDetail, view::onDetailError, view::onDetailFail));
    }
}
