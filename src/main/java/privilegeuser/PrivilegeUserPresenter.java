package privilegeuser;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;

import util.JsonUtils;

/**
 * Asks the server for a user's detail on behalf of a user of the material app type.
 */
public class PrivilegeUserPresenter {
    public final PrivilegeUserView view;

    public PrivilegeUserPresenter(PrivilegeUserView view) {
        this.view = view;
    }

    public void getUserDetail(long userId, long detailUserId) {
        NetWorkRequest.userDetail(userId, detailUserId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                if (result != null) {
                    view.onCodeError(msg);
                } else {
                    view.onCodeFail(msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                view.handlePrivilegeDetail(JsonUtils.parse(result.getData(), PrivilegeUserDetailResponse.class));
            }
        }));
    }
}
