/*
 * Turns the server's payment response into a payment attempt on one of three channels and reports
 * the outcome as a PayResultEvent on EventBus. handlePayResult chooses the channel: Alipay runs
 * payV2 on a new thread and sends the result map back through the Handler to handlePayMessage;
 * WeChat Pay passes the prepay request, tagged with extData, to the shared WeChatApi; any other
 * channel opens the web-pay route. Successful Alipay results also notify PaymentNotifier before
 * the event is posted.
 */
package app.vip;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.miriria.module_vip.model.WeChatPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import payment.PaymentNotifier;

import router.RouterHelper;

import util.JsonUtils;
import util.Logger;
import util.ToastUtils2;

import event.PayResultEvent;

public class PayManager {
    public static PayManager instance;

    public String extData ="defaultPay";


    /**
     * A Handler built with only a callback binds to the Looper of the thread that constructs
     * PayManager, so the first getInstance call must come from a thread with a Looper; Alipay
     * results are then handled there, not on the payment thread.
     */
    public final Handler handler = new Handler(msg -> PayManager.this.handlePayMessage(msg));


    private void runAlipay(final BaseActivity context, String payInfo) {
        Logger.log("alipayRun");
        PayTask mPayTask = new PayTask(context);
        // payV2 blocks until Alipay returns, which is why runAlipay is only started on its own
        // thread.
        Map<String, String> result = mPayTask.payV2(payInfo, true);
        Message msg = new Message();
        // handlePayMessage acts only on messages tagged 1.
        msg.what = 1;
        msg.obj = result;
        Logger.log("what:" + msg.what);
        Logger.log("obj:" + JsonUtils.toJson(msg.obj));
        handler.sendMessage(msg);
    }

    /**
     * Status "9000" notifies PaymentNotifier and posts code 0 ("payment succeeded"); "8000" posts
     * -1 with a still-confirming message; every other status, including null, posts -1 with a
     * failure message.
     */
    public static boolean handlePayMessage(Message msg) {
        if (msg.what == 1) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Logger.log(payResult.toString());
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            if (TextUtils.equals(resultStatus, "9000")) {
                PaymentNotifier.getInstance().onPaymentSuccess();
                EventBus.getDefault().post(new PayResultEvent(0, "支付成功"));
            } else {
                if (TextUtils.equals(resultStatus, "8000")) {
                    EventBus.getDefault().post(new PayResultEvent(-1, "支付结果确认中"));
                } else {
                    EventBus.getDefault().post(new PayResultEvent(-1, "支付失败"));
                }
            }
        }

        // Returning false lets the Handler's own handleMessage run after this callback; a plain
        // Handler's does nothing.
        return false;
    }


    public static synchronized PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null)
                    instance = new PayManager();
            }
        }
        return instance;
    }


    /**
     * {@link #handlePayMessage}
     */
    public void startAlipayPay(BaseActivity context, String orderInfo) {

        // Each call starts a new thread, so two quick calls run two Alipay sessions at once.
        Runnable payRunnable = this.getAlipayPayRunnable(context, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private Runnable getAlipayPayRunnable(BaseActivity context, String orderInfo) {
        Runnable payRunnable = () -> runAlipay(context, orderInfo);

        return payRunnable;
    }

    /**
     * Returns false and posts a failure event when WeChat is missing. The installed flag is read
     * once when WeChatApi is built, which is why the toast tells the user to restart the app after
     * installing.
     */
    public boolean sendWeChatPay(Context context, PayReq request) {
        if (!WeChatApi.getInstance().isInstalled()) {
            ToastUtils2.show(context, "未安装微信，请安装微信后重启app");
            EventBus.getDefault().post(new PayResultEvent(-1, "支付失败"));
            return false;
        }
        // Non-empty extData (default "defaultPay") overwrites the request's own extData; an empty
        // one leaves it unchanged.
        if (!TextUtils.isEmpty(extData)) {
            request.extData = extData;
        }
        WeChatApi.getInstance().getApi().sendReq(request);
        return true;
    }

    /**
     * payWay 0 casts the data to an Alipay order string and needs context to be a BaseActivity; 1
     * parses the data into WeChatPayModel; any other value opens the web-pay page with the data as
     * its URL.
     */
    public void handlePayResult(Context context, NetWordResult result, int payWay) {
        if (payWay == 0) {
            PayManager.getInstance().startAlipayPay((BaseActivity) context, (String) result.getData());
        } else if (payWay == 1) {
            WeChatPayModel weChatpayModel = JsonUtils.parse(result.getData(), WeChatPayModel.class);
            PayManager.getInstance().sendWeChatPay(context, weChatpayModel.getWeprepay());
        } else {
            RouterHelper.getInstance().build("/vip/webpay").withString("ROUTER_PARAM_URL", result.getData().toString()).navigation();
        }
    }
}
