/*
 * Sends one delete request for the user id in the saved login and passes the server's answer to
 * the AccountView. A failure's message goes to onAccountError, and a success calls logout. Nothing
 * is retried or cached, so each deleteAccount call makes exactly one request.
 */
package account;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.utils.AppState;

/**
 * Deletes the logged-in user's account on the server, then logs the view out.
 */
public class AccountDeleter {
    private final AccountView view;

    public AccountDeleter(AccountView view) {
        this.view = view;
    }

    public void deleteAccount() {
        // The user id is read from AppState at call time, so a login must already be saved when
        // this runs.
        NetWorkRequest.deleteAccount(AppState.getLoginResponse().getUserVo().getUserId(),
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onFail(NetWordResult result, String msg) {
                        view.onAccountError(msg);
                    }

                    @Override
                    public void onSuccess(NetWordResult result) {
                        view.logout();
                    }
                }));
    }
}
