/*
 * Keeps a shared singleton whose success hook only writes a log line; it holds no state.
 */
package payment;

import util.Logger;

/**
 * Told when a payment has gone through (Alipay's 9000 or the web pay page's 0), before the result
 * event is posted.
 */
public class PaymentNotifier {
    private static final PaymentNotifier INSTANCE = new PaymentNotifier();

    public static PaymentNotifier getInstance() {
        return INSTANCE;
    }

    public void onPaymentSuccess() {
        Logger.log("payment success");
    }
}
