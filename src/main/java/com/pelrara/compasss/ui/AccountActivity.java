/*
 * Account screen offering back, account deletion and log out. setupListeners wires the three
 * buttons: back finishes, deletion asks for confirmation and then hands off to AccountDeleter, and
 * log out, once confirmed, overwrites the saved login with an empty response, clears account data
 * and routes to the login page. logout, the AccountView callback, does a fuller teardown: it
 * clears session and settings, deletes the user's database file and album cache, resets the login,
 * routes to login and shows a success toast.
 */
package com.pelrara.compasss.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrara.compasss.R;
import com.pelrara.compasss.databinding.ActivityAccountBinding;
import com.yy.base.binding.BaseDataBindingActivity;
import com.yy.base.dialog.CommonDialog;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppState;

import java.io.File;

import account.AccountView;
import account.AccountDeleter;

import util.ToastUtils2;
import utils.AccountCleaner;

import utils.CacheCleaner;
import storage.DatabaseDeleter;

import location.SessionCleaner;

import settings.AppSettings;

import album.AlbumPathProvider;

import router.RouterHelper;

public class AccountActivity extends BaseDataBindingActivity<ActivityAccountBinding> implements AccountView {

    @Override
    public void initView() {
        fitStatusBar(true, binding.contentFrame);
        setupListeners();
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    public final void setupListeners() {
        ImageView btnBack = findViewById(R.id.btn_back);
        TextView btnCancelAccount = findViewById(R.id.btn_cancel_account);
        TextView btnExitLogin = findViewById(R.id.btn_exit_login);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the user confirms; the confirm label is read through
                // getString from a numeric resource id rather than an R constant.
                new CommonDialog(AccountActivity.this).
                        setTitleText("注销账号").
                        setContent("注销账号后，您账号所有数据都会被注销，您确定要注销吗？").
                        setCancelText(getString(R.string.key_mes_cencel)).
                        setConfirmText(getString(2131624100)).
                        setOnConfirmListener(() -> {
                            new AccountDeleter(AccountActivity.this).deleteAccount();
                        }).show();

            }
        });

        btnExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(AccountActivity.this).
                        setTitleText(getString(R.string.key_mes_log_out_title)).
                        setContent(getString(R.string.key_mes_log_out_content)).
                        setCancelText(getString(R.string.key_mes_cencel)).
                        setConfirmText(getString(R.string.key_mes_ok)).
                        setOnConfirmListener(() -> {
                            // Plain log out only replaces the login and clears account data;
                            // unlike logout it leaves the database and album cache in place.
                            AppState.saveLogin(new ToolLoginResponse());
                            AccountCleaner.clear();

                            RouterHelper.getInstance().build("/login_register/login").navigation();
                        }).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void logout() {
        // Session and settings are cleared first; neither step depends on the login, so their
        // place before the database deletion is not tied to the user id.
        SessionCleaner.getInstance().clear();

        AppSettings.getInstance().reset();

        // The database name uses the current user id, e.g. user 42 gives "StepCounter42.db". This
        // must run before saveLogin below replaces the login; otherwise the id would come
        // from the empty response.
        DatabaseDeleter.delete("StepCounter" + AppState.getLoginResponse().getUserVo().getUserId()+".db");
        // Deletes the album folder under the external cache directory, as in
        // externalCacheDir/albumDirName.
        CacheCleaner.deleteFile(new File(getExternalCacheDir() + File.separator + AlbumPathProvider.getAlbumDirName()));

        AccountCleaner.clear();
        // Saving the empty login comes after the database and cache deletions, once the user id is
        // no longer needed.
        AppState.saveLogin(new ToolLoginResponse());

        // Navigation to the login route happens before the toast, so the toast is shown from this
        // context while the login page opens.
        RouterHelper.getInstance().build("/login_register/login").navigation();

        ToastUtils2.show(this, "注销成功");
    }
}
