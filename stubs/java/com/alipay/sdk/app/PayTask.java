package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (billing: the Alipay app and its servers cannot be had here).
 * payV2 answers resultStatus 6001 (the user cancelled) unless a test's own call setPays(true) set
 * it to pay; then it sends the payment notification to the order string's notify_url, as Alipay's
 * server would, and answers 9000 (4000 when the notification does not get through).
 */
public class PayTask {
    private static boolean pays;

    /**
     * No activity is kept, while Alipay's PayTask shows its pay screen over the activity.
     */
    public PayTask(Activity activity) {
    }

    public static void setPays(boolean pays) {
        PayTask.pays = pays;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!pays) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            return result;
        }
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            order.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String status = "4000";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // The notification is sent as JSON, while Alipay's server posts a form-encoded
            // notification with a signature.
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("{\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"trade_status\":\"TRADE_SUCCESS\"}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() == 200) {
                status = "9000";
            }
            http.disconnect();
        } catch (IOException e) {
            status = "4000";
        }
        result.put("resultStatus", status);
        // The result holds only out_trade_no, while Alipay's result is JSON with the signed
        // alipay_trade_app_pay_response.
        result.put("result", "{\"out_trade_no\":\"" + order.get("out_trade_no") + "\"}");
        return result;
    }
}
