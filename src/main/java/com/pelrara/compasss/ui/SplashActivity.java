/*
 * Runs the startup sequence: an optional privacy dialog, then a base URL fetch when
 * ServerConfig.baseUrl is empty, then an init-data request, then either auto-login or the login
 * screen. InitPresenter and LoginPresenter report back through the callback methods below, so each
 * step starts from the previous step's callback. A successful login stores the response, navigates
 * to /app/main_activity and finishes the splash.
 */
package com.pelrara.compasss.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelrara.compasss.R;
import com.yy.base.BaseUrlActivity;
import com.yy.base.base_network.request.NetWork;
import com.yy.base.dialog.PPDialog;
import com.yy.base.model.ToolInitDataResponse;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.utils.AppState;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginPresenter;
import app.login.ToolLoginCallback;

import config.ServerConfig;

import sync.SyncManager;

import router.RouterHelper;

import init.InitCallback;
import init.InitPresenter;

public class SplashActivity extends BaseUrlActivity implements InitCallback, ToolLoginCallback {

    public InitPresenter initPresenter;
    public LoginPresenter loginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initStatusBar(false);
        initPresenter = new InitPresenter(this);
        loginPresenter = new LoginPresenter(this);
        // The dialog is shown only while AppState asks for it; otherwise the network steps start
        // at once.
        if (AppState.shouldShowPrivacy()) {
            showPrivacyDialog();
        } else {
            proceedAfterCheck();
        }
    }

    public final void proceedAfterCheck() {
        // fetch the base URL first when none is known yet
        if ("".equals(ServerConfig.baseUrl)) {
            fetchBaseUrl(ServerConfig.appId, ServerConfig.appSecret, new UrlCallback() {
                @Override
                public void success(String message) {
                    SplashActivity.this.requestInitData();
                }

                @Override
                public void fail() {}
            });
        } else {
            requestInitData();
        }
    }

    public final void showPrivacyDialog() {
        Dialog dialog = new PPDialog(this, new PPDialog.PrivacyCallback() {
            @Override
            public void onAgree() {
                SplashActivity.this.proceedAfterCheck();
                // do not show the privacy dialog again
                AppState.setShouldShowPrivacy(false);
            }
            @Override
            public void onReject() {
                finish();
            }
        });
        dialog.show();
        // The dialog cannot be cancelled by back or an outside touch, so only agree or reject
        // closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSuccess(ToolLoginResponse response) {
        AppState.saveLogin(response);
        RouterHelper.getInstance().build("/app/main_activity").navigation();
        finish();
    }
    @Override
    public void onFail(String errorMessage) {
        showToast(errorMessage);
    }
    public final void requestInitData() {
        initPresenter.requestInit(0);
    }
    @Override
    public void onRetryError(String errorMessage) {
        // Clears the base URL and drops NetWork's Retrofit instance, so proceedAfterCheck fetches
        // a fresh URL and rebuilds before retrying init.
        ServerConfig.baseUrl = "";
        ServerConfig.needsReinit = true;
        NetWork.destroyRetrofit();
        proceedAfterCheck();
    }
    @Override
    public void onBegin() {}
    @Override
    public void onFinish() {}
    @Override
    public void onInitDataLoaded(ToolInitDataResponse response) {
        // Keeps every model with a non-zero fastPaymentState, but for state 0 only pay types 0 and
        // 1; for example, (state 0, type 1) and (state 2, type 7) stay, while (state 0, type 3) is
        // dropped.
        List<PayWayModel> allowedPayModels = new ArrayList<>();
        for (PayWayModel model : response.getConfigVo().getPayTypeModels()) {
            if (model.getFastPaymentState() == 0) {
                boolean allow = (model.getPayType() == 0) || (model.getPayType() == 1);
                if (allow) {
                    allowedPayModels.add(model);
                }
            } else {
                allowedPayModels.add(model);
            }
        }
        response.getConfigVo().setPayTypeModels(allowedPayModels);
        // The init data is saved with the filtered list, so later readers see only the allowed pay
        // models.
        AppState.saveInitData(response);
        ServerConfig.staticUrl = response.getToolUpVo().getStaticUrl();
        ToolLoginResponse loginResponse = AppState.getLoginResponse();
        SyncManager.getInstance().startSync();
        // With no app config saved, the method stops here and the splash stays open.
        if (AppState.getAppConfig() == null) {
            return;
        }
        // A stored user triggers auto-login, answered in onSuccess or onFail; without one, the
        // login screen opens and the splash finishes.
        if (loginResponse.getUserVo() != null) {
            loginPresenter.autoLogin(loginResponse.getUserVo().getUserId());
        } else {
            RouterHelper.getInstance().build("/login_register/login").navigation();
            finish();
        }
    }
}
