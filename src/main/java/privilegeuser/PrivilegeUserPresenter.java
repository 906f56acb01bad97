/*
 * Reuses UserDetailPresenter.detailCallBack, typed to PrivilegeUserDetailResponse. Begin, finish,
 * refusal and no-answer handling therefore match the other detail presenters.
 */
package privilegeuser;

import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;

import userdetail.UserDetailPresenter;

/**
 * Asks the server for a user's detail on behalf of a user of the material app type.
 */
public class PrivilegeUserPresenter {
    public final PrivilegeUserView view;

    public PrivilegeUserPresenter(PrivilegeUserView view) {
        this.view = view;
    }

    public void getUserDetail(long userId, long detailUserId) {
        NetWorkRequest.userDetail(userId, detailUserId, UserDetailPresenter.detailCallBack(view, PrivilegeUserDetailResponse.class,
                view::handlePrivilegeDetail, view::onCodeError, view::onCodeFail));
    }
}
