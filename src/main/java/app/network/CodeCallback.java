package app.network;

import com.yy.base.base_network.NetWordResult;

import common.NetCallback;

/**
 * Receives verification code results; onBegin and onFinish, which CodePresenter also calls, come
 * from the parent interface.
 */
public interface CodeCallback extends NetCallback {
    /**
     * 获取验证码返回成功
     */
    void onCodeGetSuccess();

    /**
     * 验证码校验成功
     *
     * @param result 校验结果
     */
    void onCodeValidSuccess(NetWordResult result);

    /**
     * 获取验证码返回失败
     *
     * @param msg 错误信息
     */
    void onCodeGetFail(String msg);

    /**
     * 验证码校验失败
     *
     * @param msg 错误信息
     */
    void onCodeValidFail(String msg);
}
