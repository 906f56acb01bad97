/*
 * Wraps the two verification-code calls, sending a code to a phone number and checking a code, and
 * passes each network outcome to the CodeCallback given at construction. Each request wraps an
 * anonymous BaseCallBack in a NetWorkCallBack whose four hooks map success, failure, start and end
 * onto the view, with onEnd reported as onFinish.
 */
package app.network;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

public class CodePresenter {
    /**
     * Not null-checked; each hook reads it only when the response arrives, so replacing it earlier
     * sends the outcome to the new view.
     */
    public CodeCallback view;

    public CodePresenter(CodeCallback view) {
        this.view = view;
    }

    public static CodeCallback getView(CodePresenter presenter) {
        return presenter.view;
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号
     */
    public void requestCode(String phoneNumber) {
        NetWorkRequest.codeGet(phoneNumber, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Only the event is reported; the result body is not passed on for this request.
                getView(CodePresenter.this).onCodeGetSuccess();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errorMessage) {
                getView(CodePresenter.this).onCodeGetFail(errorMessage);
            }

            @Override
            public void onBegin() {
                getView(CodePresenter.this).onBegin();
            }

            @Override
            public void onEnd() {
                getView(CodePresenter.this).onFinish();
            }
        }));
    }

    /**
     * 校验验证码
     *
     * @param phoneNumber 手机号
     * @param code        验证码
     */
    public void validateCode(String phoneNumber, String code) {
        NetWorkRequest.codeValid(phoneNumber, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Validation passes the full result on, while failure gives only the error
                // message.
                getView(CodePresenter.this).onCodeValidSuccess(netWordResult);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errorMessage) {
                getView(CodePresenter.this).onCodeValidFail(errorMessage);
            }

            @Override
            public void onBegin() {
                getView(CodePresenter.this).onBegin();
            }

            @Override
            public void onEnd() {
                getView(CodePresenter.this).onFinish();
            }
        }));
    }
}
