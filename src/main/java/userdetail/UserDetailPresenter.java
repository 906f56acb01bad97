/*
 * Holds both the shared factory and this class's own request. detailCallBack turns the network
 * callback's four events into calls on a NetCallback and three consumers, and getUserDetail uses
 * it with UserDetailResponse. The other detail presenters call the same factory with their own
 * response types and view methods.
 */
package userdetail;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.vo.UserDetailResponse;

import java.util.function.Consumer;

import common.NetCallback;
import util.JsonUtils;

/**
 * Asks the server for a user's detail on behalf of a user of the function and update app types.
 */
public class UserDetailPresenter {
    public final UserDetailView view;

    public UserDetailPresenter(UserDetailView view) {
        this.view = view;
    }

    /**
     * The callback of the user detail presenters: begin and finish go to the view, the parsed
     * answer to handle, the server's refusal to error, no answer at all to fail.
     */
    public static <T> NetWorkCallBack detailCallBack(NetCallback view, Class<T> type, Consumer<T> handle,
                                                     Consumer<String> error, Consumer<String> fail) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // A null result means no answer reached the app; a non-null one is the server's
                // reply, whatever its code.
                if (result != null) {
                    error.accept(msg);
                } else {
                    fail.accept(msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // The data field is parsed into the caller's class, so one callback serves every
                // response type.
                handle.accept(JsonUtils.parse(result.getData(), type));
            }
        });
    }

    public void getUserDetail(long userId, long detailUserId) {
        NetWorkRequest.userDetail(userId, detailUserId, detailCallBack(view, UserDetailResponse.class,
                view::handleUserDetail, view::onDetailError, view::onDetailFail));
    }
}
