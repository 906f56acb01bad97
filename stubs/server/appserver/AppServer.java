package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Replacement for the app's server, which cannot be had here: HTTP + JSON on 127.0.0.1, in memory.
 * It tells the API base URL, answers the init config, sends SMS codes (it keeps the code it "sent"
 * so that a test or a try can read it), logs users in and out of its own records, and keeps the
 * log entries and data reports sent to its report address (v1/report/).
 * Every answer is {"code": 0 for success, "message": ..., "data": ...}.
 */
public class AppServer {
    public static final String APP_ID = "compasss";
    private static final String API = "/v1/";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> usersByPhone = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, Object>> usersById = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    // VIP: the items on sale and the orders; only the payment provider's notification marks an
    // order paid and extends its user's VIP end time.
    private final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextOrderId = new AtomicLong(90001);
    private final List<Map<String, Object>> vipItems = List.of(
            vipItem(1, "月度会员", "18.00", "1个月", 1),
            vipItem(2, "年度会员", "68.00", "12个月", 12),
            vipItem(3, "永久会员", "128.00", "终身", 1200));

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address server's URL, for ServerConfig.bootUrl. */
    public String bootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last code sent to the phone, or null. */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** The log entries received, in order. */
    public List<JsonObject> logs() {
        return logs;
    }

    /** The data reports received, in order. */
    public List<JsonObject> reports() {
        return reports;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        try {
            if (path.equals("/baseurl")) {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                answer = query.contains("appId=" + APP_ID) ? ok(bootUrl() + API.substring(1)) : fail(1002, "应用未注册");
            } else if (!path.startsWith(API)) {
                answer = fail(1001, "服务地址已变更");
            } else {
                answer = route(path.substring(API.length()), readBody(exchange));
            }
        } catch (RuntimeException e) {
            answer = fail(500, "服务器错误");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private Object route(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "init":
                return ok(initConfig());
            case "code/get":
                return sendCode(str(body, "phone"));
            case "code/valid":
                return validCode(str(body, "phone"), str(body, "code"));
            case "login/auto":
                Map<String, Object> user = usersById.get(body.has("userId") ? body.get("userId").getAsLong() : -1);
                return user == null ? fail(2001, "用户不存在，请重新登录") : ok(login(user));
            case "report/log":
                logs.add(body);
                return ok(null);
            case "report/data":
                return ok(dataReport(body));
            case "vip/items":
                return ok(vipItems);
            case "order/create":
                return createOrder(num(body, "userId"), (int) num(body, "payType"), num(body, "itemId"));
            case "pay/notify":
                return notifyPaid(num(body, "out_trade_no")) ? ok(null) : fail(3003, "订单不存在");
            case "user/detail":
                Map<String, Object> detail = usersById.get(num(body, "detailUserId"));
                return detail == null ? fail(2001, "用户不存在，请重新登录") : ok(login(detail));
            case "feedback":
                return feedback(str(body, "phone"), str(body, "content"));
            case "account/delete":
                Map<String, Object> gone = usersById.remove(num(body, "userId"));
                if (gone == null) {
                    return fail(2001, "用户不存在，请重新登录");
                }
                usersByPhone.remove((String) gone.get("phone"));
                return ok(null);
            default:
                return fail(404, "接口不存在");
        }
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(2002, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(phone, code);
        return ok(null);
    }

    private Object validCode(String phone, String code) {
        if (phone == null || code == null || code.isEmpty()) {
            return fail(2003, "请输入手机号和验证码");
        }
        if (!code.equals(sentCodes.get(phone))) {
            return fail(2004, "验证码错误");
        }
        sentCodes.remove(phone);
        Map<String, Object> user = usersByPhone.computeIfAbsent(phone, p -> {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", nextUserId.getAndIncrement());
            u.put("phone", p);
            return u;
        });
        usersById.put((Long) user.get("userId"), user);
        return ok(login(user));
    }

    /** The feedback forms received, in order. */
    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    private Object feedback(String phone, String content) {
        if (phone == null || phone.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return fail(4001, "请填写反馈内容和联系方式");
        }
        feedbacks.add(Map.of("phone", phone, "content", content));
        return ok(null);
    }

    /** Keeps the report; a device without an id gets one, and every report a new token. */
    private Map<String, Object> dataReport(JsonObject report) {
        reports.add(report);
        String apdid = str(report, "apdid");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("apdid", apdid == null || apdid.isEmpty() ? Long.toHexString(random.nextLong()) : apdid);
        answer.put("token", Long.toHexString(random.nextLong()));
        answer.put("currentTime", System.currentTimeMillis());
        return answer;
    }

    /** The user as the server keeps it (userId, phone, vipEndTime once paid), or null. */
    public Map<String, Object> user(long userId) {
        return usersById.get(userId);
    }

    /** The order as the server keeps it (orderId, userId, itemId, payType, paid), or null. */
    public Map<String, Object> order(long orderId) {
        return orders.get(orderId);
    }

    /**
     * The payment provider's notification that the order is paid: marks it paid and extends its
     * user's VIP by the item's months (once per order). False for an unknown order.
     */
    public synchronized boolean notifyPaid(long orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        if (!(Boolean) order.get("paid")) {
            order.put("paid", true);
            Map<String, Object> user = usersById.get((Long) order.get("userId"));
            Calendar end = Calendar.getInstance();
            Object vipEndTime = user.get("vipEndTime");
            if (vipEndTime != null && (Long) vipEndTime > end.getTimeInMillis()) {
                end.setTimeInMillis((Long) vipEndTime);
            }
            end.add(Calendar.MONTH, (Integer) vipItem((Long) order.get("itemId")).get("months"));
            user.put("vipEndTime", end.getTimeInMillis());
        }
        return true;
    }

    /** Pay info per pay way: 0 an Alipay order string, 1 WeChat prepay fields, else a web pay page. */
    private Object createOrder(long userId, int payType, long itemId) {
        if (!usersById.containsKey(userId)) {
            return fail(2001, "用户不存在，请重新登录");
        }
        Map<String, Object> item = vipItem(itemId);
        if (item == null) {
            return fail(3001, "会员套餐不存在");
        }
        long orderId = nextOrderId.getAndIncrement();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("userId", userId);
        order.put("itemId", itemId);
        order.put("payType", payType);
        order.put("paid", false);
        orders.put(orderId, order);
        if (payType == 0) {
            return ok("out_trade_no=" + orderId + "&total_amount=" + item.get("price")
                    + "&subject=" + URLEncoder.encode((String) item.get("title"), StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(bootUrl() + "v1/pay/notify", StandardCharsets.UTF_8));
        } else if (payType == 1) {
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appId", "wx-compasss");
            req.put("partnerId", APP_ID);
            req.put("prepayId", "wx" + orderId);
            req.put("packageValue", "Sign=WXPay");
            req.put("nonceStr", Long.toHexString(random.nextLong()));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            return ok(Map.of("weprepay", req));
        }
        return ok(bootUrl() + "v1/pay/page?orderId=" + orderId);
    }

    private Map<String, Object> vipItem(long itemId) {
        return vipItems.stream().filter(i -> (Long) i.get("itemId") == itemId).findFirst().orElse(null);
    }

    private static Map<String, Object> vipItem(long itemId, String title, String price, String monthTip, int months) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemId", itemId);
        item.put("title", title);
        item.put("price", price);
        item.put("monthTip", monthTip);
        item.put("months", months);
        return item;
    }

    private static long num(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsLong() : -1;
    }

    /** The user as login, auto-login and user detail answer it: VIP while its vipEndTime is ahead. */
    private synchronized Map<String, Object> login(Map<String, Object> user) {
        Map<String, Object> vo = new LinkedHashMap<>(user);
        Object vipEndTime = user.get("vipEndTime");
        vo.put("vip", vipEndTime != null && (Long) vipEndTime > System.currentTimeMillis() ? 1 : 0);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userVo", vo);
        return login;
    }

    private Map<String, Object> initConfig() {
        List<Map<String, Object>> payWays = new ArrayList<>();
        payWays.add(payWay("支付宝", 0, 0, ""));
        payWays.add(payWay("微信", 1, 0, ""));
        payWays.add(payWay("快捷支付", 2, 0, ""));
        payWays.add(payWay("网页支付", 3, 1, "http://127.0.0.1:" + port() + "/static/webpay.png"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("payTypeModels", payWays);
        config.put("vipPageState", 1);
        config.put("vipSignTitle", "开通会员即表示同意自动续费，可随时取消");
        config.put("payJoinTitle", "开通会员，解锁海拔、拍照等全部功能");
        config.put("wechatAppId", "wx-compasss");
        Map<String, Object> init = new LinkedHashMap<>();
        init.put("configVo", config);
        init.put("toolUpVo", Map.of("staticUrl", "http://127.0.0.1:" + port() + "/static/"));
        return init;
    }

    private static Map<String, Object> payWay(String title, int payType, int fastPaymentState, String homeIcon) {
        Map<String, Object> way = new LinkedHashMap<>();
        way.put("title", title);
        way.put("payType", payType);
        way.put("fastPaymentState", fastPaymentState);
        way.put("homeIcon", homeIcon);
        return way;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }
}
