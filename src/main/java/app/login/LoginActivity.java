/*
 * Phone-number login screen driven by CodePresenter. The get-code button asks the presenter to
 * send a code, and the login button asks it to check the phone and code. The presenter answers
 * through the CodeCallback methods below. A checked code's result data becomes the saved login and
 * the app moves to the main screen; any failure only shows its message. The guide check in
 * onCreate runs before any view exists, so on that path none of the rest is set up.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrara.compasss.R;
import com.pelrara.compasss.ui.ViewpagerActivity;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppPrefs;
import com.yy.base.utils.AppState;

import app.network.CodeCallback;
import app.network.CodePresenter;
import router.RouterHelper;
import util.JsonUtils;

/**
 * Phone-number login: the code is requested, then checked; a valid code logs the user in. While
 * KEY_SHOULD_IN is set the guide comes first.
 */
@Route(path = "/login_register/login")
public class LoginActivity extends BaseActivity implements CodeCallback {
    public CodePresenter codePresenter;
    public EditText phoneEt;
    public EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true, so when nothing is stored the guide opens and this screen
        // finishes at once; the return skips the layout and listeners.
        if (AppPrefs.getInstance().getBoolean("KEY_SHOULD_IN", true)) {
            startActivity(new Intent(this, ViewpagerActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        codePresenter = new CodePresenter(this);
        phoneEt = findViewById(R.id.phoneEt);
        codeEt = findViewById(R.id.codeEt);
        // The phone is trimmed first, so input made only of spaces counts as empty; it shows a
        // toast and no request is sent.
        findViewById(R.id.getCodeBtn).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else {
                codePresenter.requestCode(phone);
            }
        });
        // Both trimmed fields must be non-empty before the presenter is asked to validate;
        // otherwise only a toast is shown.
        findViewById(R.id.loginBtn).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            String code = codeEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                showToast("请输入手机号和验证码");
            } else {
                codePresenter.validateCode(phone, code);
            }
        });
    }

    @Override
    public void onCodeGetSuccess() {
        showToast("验证码已发送");
    }

    @Override
    public void onCodeValidSuccess(NetWordResult result) {
        // The login is parsed and saved before navigating. The main screen is then opened, and
        // finish removes this screen from the back stack.
        AppState.saveLogin(JsonUtils.parse(result.getData(), ToolLoginResponse.class));
        RouterHelper.getInstance().build("/app/main_activity").navigation();
        finish();
    }

    @Override
    public void onCodeGetFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onCodeValidFail(String msg) {
        showToast(msg);
    }

    /**
     * Left empty, so no progress indicator is shown while a request runs.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }
}
