package userdetail;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.vo.UserDetailResponse;

import util.JsonUtils;

/**
 * Asks the server for a user's detail on behalf of a user of the function and update app types.
 */
public class UserDetailPresenter {
    public final UserDetailView view;

    public UserDetailPresenter(UserDetailView view) {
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
                    view.onDetailError(msg);
                } else {
                    view.onDetailFail(msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                view.handleUserDetail(JsonUtils.parse(result.getData(), UserDetailResponse.class));
            }
        }));
    }
}
