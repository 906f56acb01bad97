/*
 * Covers the VIP purchase against the test server. It shows OpenVipDlg and OpenVipBottomDialog
 * over a plain BaseActivity host and checks their combo and pay-way lists and the terms check. It
 * places orders through Alipay, WeChat or the web pay page and follows the user-detail refresh
 * that comes after. PayTask.setPays decides whether the Alipay step pays; resetBilling dismisses
 * every dialog and sets it back to false after each test. Outcomes are read from toasts,
 * server.order and VipUtils.isVip, with await for steps that finish asynchronously. Updates counts
 * the UserInfoUpdateEvents posted on the default EventBus.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.miriria.module_vip.R;
import com.miriria.module_vip.adapter.ComboAdapter;
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.miriria.module_vip.databinding.ActivityVipBinding;
import com.miriria.module_vip.dialog.ChargeDescriptionDlg;
import com.miriria.module_vip.dialog.ChargeDescriptionMiddleDlg;
import com.miriria.module_vip.dialog.OpenVipBottomDialog;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.miriria.module_vip.dialog.PayResultDialog;
import com.pelrara.compasss.ui.WebActivity;
import com.yy.base.BaseActivity;
import com.yy.base.dialog.CustomProgressDlg;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;
import com.yy.base.model.socialMo.GoSocialUserDetailResponse;
import com.yy.base.model.vo.UserDetailResponse;
import com.yy.base.utils.AppState;
import com.yy.base.utils.UserInfoStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.user.UserDetailManager;
import app.vip.WebPayActivity;
import app.vip.WebViewHelper;
import config.AppConfig;
import constant.AppType;
import event.UserInfoUpdateEvent;
import membership.VipUtils;
import util.JsonUtils;
import utils.DateFormatter;

/**
 * The VIP purchase: the open-VIP dialog on a host screen, the order, the payment and the user
 * refresh after it.
 */
public class VipTest extends AppTest {
    private static final String PHONE = "13900000000";
    /**
     * The screen the dialogs attach to. It is set by login, or directly by tests that need no
     * account.
     */
    private BaseActivity host;

    /** Starts the app, logs in on the login screen and opens a plain screen to host the dialogs. */
    private long login() {
        long userId = startAndLogin(PHONE);
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        return userId;
    }

    /**
     * Reads the combo adapter through R.id.mComboRv, which both dialog kinds contain.
     */
    private static ComboAdapter combos(Dialog dialog) {
        return (ComboAdapter) ((RecyclerView) dialog.findViewById(R.id.mComboRv)).getAdapter();
    }

    /**
     * Rows bind only after layout, or after data arrives, so the helper waits for a view holder at
     * the position before clicking its item view.
     */
    private static void tapItem(Dialog dialog, int recyclerId, int position) {
        RecyclerView list = dialog.findViewById(recyclerId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int imageOf(Dialog dialog, int id) {
        // Uses the drawable's shadow to get the resource id it was created from, so that icons can
        // be compared with R.mipmap ids.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Opens the pay-way list through pay_type_ll and then picks a row. As the tests below show,
     * positions 0, 1 and 2 are Alipay, WeChat and the web pay page.
     */
    private static void choosePayWay(Dialog dialog, int position) {
        dialog.findViewById(R.id.pay_type_ll).performClick();
        tapItem(dialog, R.id.mPayWayRv, position);
    }

    /** Whether each text has been shown as a toast. */
    private static boolean toasted(String... texts) {
        // showedToast checks every toast shown so far, not only the latest. One await can
        // therefore wait for several texts in any order.
        for (String text : texts) {
            if (!ShadowToast.showedToast(text)) {
                return false;
            }
        }
        return true;
    }

    @After
    public void resetBilling() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Resetting keeps a paying Alipay from one test out of the next, which expects the default
        // of not paying.
        PayTask.setPays(false);
    }

    public static class Updates {
        public int count;

        @Subscribe
        public void onUpdate(UserInfoUpdateEvent event) {
            count++;
        }
    }

    @Test
    public void openVipDialogShowsItemsPayWaysAndTerms() {
        login();
        OpenVipDlg dialog = openVipDlg(host);
        // Expects a full-height window and a three-column grid of three combos. The 终身 combo is
        // selected first, and Alipay is the initial pay way.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        RecyclerView comboList = dialog.findViewById(R.id.mComboRv);
        assertEquals(3, ((GridLayoutManager) comboList.getLayoutManager()).getSpanCount());
        assertEquals(3, combos(dialog).getItemCount());
        assertEquals("终身", combos(dialog).getSelectedItem().getMonthTip());
        // The tip under the combos comes from the config's pay-join title.
        assertEquals(AppState.getAppConfig().getConfigVo().getPayJoinTitle(), text(dialog, R.id.mTipTv));
        assertEquals("支付宝", text(dialog, R.id.pay_type));
        assertEquals(R.mipmap.icon_pay_ali, imageOf(dialog, R.id.mPayWayIv));
        assertEquals("立即开通", text(dialog, R.id.open_vip));

        choosePayWay(dialog, 1);
        // Picking row 1 unchecks row 0 in the adapter's data, and the label and icon switch to
        // WeChat.
        OpenVipDlgStyleAdapter ways = (OpenVipDlgStyleAdapter) ((RecyclerView) dialog.findViewById(R.id.mPayWayRv)).getAdapter();
        assertFalse(ways.getData().get(0).isCheck());
        assertTrue(ways.getData().get(1).isCheck());
        assertEquals("微信", text(dialog, R.id.pay_type));
        assertEquals(R.mipmap.icon_pay_wechat, imageOf(dialog, R.id.mPayWayIv));

        TextView terms = dialog.findViewById(R.id.terms);
        Spanned spanned = (Spanned) terms.getText();
        // The first clickable span covers exactly the agreement title; clicking it starts
        // WebActivity with AppConfig's VIP URL as the url extra.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《会员服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(terms);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.getInstance().getVipUrl(), web.getStringExtra("url"));
    }

    @Test
    public void termsGateBlocksOrderUntilChecked() {
        login();
        OpenVipDlg dialog = openVipDlg(host);
        // Ordering with the terms unchecked toasts and leaves the dialog on top. The looper is
        // idled so that the toast is shown. No order 90001 exists afterwards; 90001 is the id the
        // first order receives in the tests below.
        dialog.findViewById(R.id.open_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The library's toast carries its text in its own view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请阅读并同意《会员服务协议》", message.getText().toString());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(server.order(90001));

        // Each tap toggles the check. Checked hides the tip and shows check_xuanzhong; a second
        // tap brings back the tip and check_weixuan.
        dialog.findViewById(R.id.termsCheck).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.checkTipTv).getVisibility());
        assertEquals(R.mipmap.check_xuanzhong, imageOf(dialog, R.id.src_termsCheck));
        dialog.findViewById(R.id.termsCheck).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.checkTipTv).getVisibility());
        assertEquals(R.mipmap.check_weixuan, imageOf(dialog, R.id.src_termsCheck));
    }

    @Test
    public void alipayOrderEndsUnpaidUnlessAlipayPays() {
        long userId = login();
        OpenVipDlg dialog = openVipDlg(host);
        buy(dialog);
        // buy shows a progress dialog while the order runs. With Alipay not paying, both failure
        // toasts appear and the progress dialog closes. The order stays on the server unpaid, for
        // item 3 (the default combo), and the VIP dialog stays open.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDlg && progress.isShowing());
        await(() -> toasted("支付失败", "开通会员失败"));
        assertFalse(progress.isShowing());
        Map<String, Object> order = server.order(90001);
        assertEquals(userId, order.get("userId"));
        assertEquals(3L, order.get("itemId"));
        assertEquals(false, order.get("paid"));
        assertTrue(dialog.isShowing());
        assertFalse(VipUtils.isVip());
    }

    @Test
    public void paidAlipayOrderMakesUserVipAndClosesDialog() {
        login();
        // Makes the Alipay step pay; resetBilling turns this off again.
        PayTask.setPays(true);
        OpenVipDlg dialog = openVipDlg(host);
        boolean[] opened = {false};
        dialog.setOnOpenVipSuccessListener(() -> opened[0] = true);
        buy(dialog);
        // Success is first seen through the listener. The server order is then paid and the dialog
        // closed, while VIP status arrives later with the user refresh, hence the second await.
        await(() -> opened[0]);
        assertTrue(toasted("支付成功", "开通会员成功"));
        assertFalse(dialog.isShowing());
        assertEquals(true, server.order(90001).get("paid"));
        await(VipUtils::isVip);

        long end = AppState.getLoginResponse().getUserVo().getVipEndTime();
        // For a VIP user, the open button shows the end date as yyyy/MM/dd with a renew label
        // instead of 立即开通.
        OpenVipDlg again = openVipDlg(host);
        assertEquals("会员有效期至" + DateFormatter.format(end, "yyyy/MM/dd") + "，立即续费", text(again, R.id.open_vip));
    }

    @Test
    public void webPayPageReportsResultThroughItsBridge() throws Exception {
        login();
        OpenVipDlg dialog = openVipDlg(host);
        boolean[] opened = {false};
        dialog.setOnOpenVipSuccessListener(() -> opened[0] = true);
        choosePayWay(dialog, 2);
        buy(dialog);
        // The web pay way starts WebPayActivity with the payment URL in ROUTER_PARAM_URL. Built
        // from that intent, the page loads exactly that URL.
        Intent intent = awaitStarted();
        String url = intent.getStringExtra("ROUTER_PARAM_URL");
        WebPayActivity page = Robolectric.buildActivity(WebPayActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        // the payment page loads no plain-HTTP script or resource
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        // The page registers a JsBridge under the name androidWebView, and the test calls it as
        // the page's script would.
        WebViewHelper.JsBridge bridge = (WebViewHelper.JsBridge) shadowOf(page.webView).getJavascriptInterface("androidWebView");

        // Code -2 with a URL-encoded message counts as a cancel, giving both the cancel and
        // failure toasts.
        bridge.payResult(-2, URLEncoder.encode("用户取消", "utf-8"));
        assertTrue(toasted("支付取消", "开通会员失败"));
        // The provider tells the server, then the page tells the app.
        server.notifyPaid(Long.parseLong(Uri.parse(url).getQueryParameter("orderId")));
        // Code 0 counts as paid: the listener runs and the dialog closes. The user becomes VIP
        // because the server already holds the order as paid.
        bridge.payResult(0, URLEncoder.encode("支付成功", "utf-8"));
        assertTrue(opened[0]);
        assertFalse(dialog.isShowing());
        await(VipUtils::isVip);
    }

    @Test
    public void weChatNeedsItsAppAndRefusedOrderShowsServerMessage() {
        login();
        OpenVipDlg dialog = openVipDlg(host);
        choosePayWay(dialog, 1);
        buy(dialog);
        // Without the WeChat app installed, the order fails with an install hint followed by both
        // failure toasts.
        await(() -> toasted("未安装微信，请安装微信后重启app", "支付失败", "开通会员失败"));

        // A login for user 1, whom the server does not know, makes the next order be refused, and
        // the server's message is toasted.
        AppState.saveLogin(JsonUtils.parse("{\"userVo\":{\"userId\":1}}", ToolLoginResponse.class));
        dialog.findViewById(R.id.open_vip).performClick();
        await(() -> toasted("用户不存在，请重新登录"));
    }

    @Test
    public void bottomDialogOrdersSelectedComboWithTappedPayWay() {
        long userId = login();
        OpenVipBottomDialog dialog = new OpenVipBottomDialog(host);
        // The context field is set by hand before show. payListener counts taps on a pay way.
        dialog.context = host;
        int[] taps = {0};
        dialog.payListener = () -> taps[0]++;
        dialog.show();
        // Combos load from the server after show, so the test waits for them.
        await(() -> combos(dialog).getItemCount() > 0);
        tapItem(dialog, R.id.mComboRv, 1);
        tapItem(dialog, R.id.mPayWayRv, 2);
        // A single tap on pay way 2 after combo 1 orders at once. The dialog closes,
        // WebPayActivity starts, and the order carries item 2 and pay type 3.
        assertEquals(1, taps[0]);
        assertFalse(dialog.isShowing());
        assertEquals(WebPayActivity.class.getName(), awaitStarted().getComponent().getClassName());
        Map<String, Object> order = server.order(90001);
        assertEquals(userId, order.get("userId"));
        assertEquals(2L, order.get("itemId"));
        assertEquals(3, order.get("payType"));
    }

    @Test
    public void payResultDialogConfirmsFromBothButtons() {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int[] confirms = {0};
        // The same check runs for the confirm button and the close icon. Each one dismisses the
        // dialog and calls the callback, giving two calls in total.
        for (int button : new int[] {R.id.tv_confirm, R.id.img_close}) {
            PayResultDialog dialog = new PayResultDialog(host, "支付成功", () -> confirms[0]++);
            dialog.show();
            assertEquals("支付成功", text(dialog, R.id.tv_content));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(2, confirms[0]);
    }

    @Test
    public void chargeDescriptionDialogsShowSignTitleAndConfirm() {
        login();
        String signTitle = AppState.getAppConfig().getConfigVo().getVipSignTitle();
        List<String> confirmed = new ArrayList<>();
        ChargeDescriptionDlg bottom = new ChargeDescriptionDlg(host);
        bottom.confirmListener = () -> confirmed.add("bottom");
        ChargeDescriptionMiddleDlg middle = new ChargeDescriptionMiddleDlg(host);
        middle.confirmListener = () -> confirmed.add("middle");
        // Both dialogs show the config's VIP sign title and call their own listener on confirm.
        // The list records which was confirmed, and in what order.
        for (Dialog dialog : new Dialog[] {bottom, middle}) {
            dialog.show();
            assertEquals(signTitle, text(dialog, R.id.mContentTv));
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("bottom", "middle"), confirmed);
    }

    @Test
    public void activityVipLayoutBindsItsViews() {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActivityVipBinding binding = DataBindingUtil.setContentView(host, R.layout.activity_vip);
        // the app's mapper finds the layout's binding, which hands the caller the screen's views
        assertSame(host.findViewById(R.id.mComboRv), binding.comboRecycler);
        assertSame(host.findViewById(R.id.termsCheck), binding.termsCheckBox);
    }

    @Test
    public void userDetailRefreshStoresTheDetailOfEachAppType() {
        long userId = login();
        // buyVip makes the server's user VIP. Each refresh is then seen by vip turning 1 in a
        // stored copy that holds only the user id.
        buyVip();
        String stale = "{\"userVo\":{\"userId\":" + userId + "}}";
        UserDetailManager manager = UserDetailManager.getInstance();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);

        AppConfig.appType = AppType.FUNCTION_TYPE;
        UserInfoStore.saveLoginResponse(JsonUtils.parse(stale, LoginResponse.class));
        // initPresenters is called again after each type change, so that the request and the store
        // it writes to follow the new app type.
        manager.initPresenters();
        manager.requestUserDetail();
        await(() -> UserInfoStore.getLoginResponse().getUserVo().getVip() == 1);

        AppConfig.appType = AppType.SOCIAL_TYPE;
        UserInfoStore.saveSocialUserDetail(JsonUtils.parse(stale, GoSocialUserDetailResponse.class));
        manager.initPresenters();
        manager.requestUserDetail();
        await(() -> UserInfoStore.getSocialUserDetail().getUserVo().getVip() == 1);

        AppConfig.appType = AppType.MATERIAL_TYPE;
        UserInfoStore.savePrivilegeUserDetail(JsonUtils.parse(stale, PrivilegeUserDetailResponse.class));
        manager.initPresenters();
        manager.requestUserDetail();
        await(() -> UserInfoStore.getPrivilegeUserDetail().getUserVo().getVip() == 1);
        // an answer that arrives after the function-type login was cleared is dropped
        UserInfoStore.saveLoginResponse(null);
        // With no function-type login, handleUserDetail saves nothing. The count stays at three,
        // one per earlier refresh, so no event is posted for the dropped answer.
        manager.handleUserDetail(JsonUtils.parse(stale, UserDetailResponse.class));
        assertNull(UserInfoStore.getLoginResponse());
        assertEquals(3, updates.count);
        EventBus.getDefault().unregister(updates);
    }

    @Test
    public void nonVipAnswerIsFetchedAgainAtMostTwice() throws Exception {
        login();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        // A non-VIP answer posts an update and leads to another request. The loop advances the
        // clock two seconds after each of the first three updates.
        UserDetailManager.getInstance().requestUserDetail();
        for (int expected = 1; expected <= 3; expected++) {
            int count = expected;
            await(() -> updates.count == count);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Ten more seconds, plus a real pause for any background call, show that no fourth update
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, updates.count);
        EventBus.getDefault().unregister(updates);
    }
}
