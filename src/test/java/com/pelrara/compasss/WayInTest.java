/*
 * Drives the app's first screen through Robolectric, from the launcher intent up to the login
 * screen. Each test builds SplashActivity with launch(), reads the privacy dialog through
 * privacyDialog() and presses its buttons with click(). It then checks the stored privacy flag,
 * the server config and the next started activity; awaitStarted, nextStarted, await and server
 * come from AppTest. Tests that skip the dialog clear the privacy flag before launching, because
 * that flag decides whether the dialog appears.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelrara.compasss.ui.SplashActivity;
import com.pelrara.compasss.ui.WebActivity;
import com.yy.base.model.ToolInitDataResponse;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.utils.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginActivity;
import config.AppConfig;
import config.ServerConfig;
import util.JsonUtils;

/**
 * The way in: the start, the privacy consent and the startup up to the login screen.
 */
public class WayInTest extends AppTest {

    /**
     * Resolves the package's launcher intent, so the test also proves that the manifest points at
     * SplashActivity; setup() then creates, starts and resumes it.
     */
    private ActivityController<SplashActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelrara.compasss");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /**
     * Takes the latest dialog Robolectric recorded; asserting that it is showing makes a test fail
     * here rather than at a later findViewById.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void startOpensSplashWithConfigAndPrivacyDialog() {
        launch();
        assertTrue(AppConfig.getInstance().getUserPactUrl().startsWith("http://policy.example/"));
        assertTrue(AppConfig.getInstance().getVipUrl().startsWith("http://terms.example/"));
        TextView title = privacyDialog().findViewById(com.mitario.base.R.id.tv_title);
        assertEquals("用户协议和隐私政策提示", title.getText().toString());
    }

    @Test
    public void agreeStartsUpAndIsRemembered() {
        launch();
        // Confirming stores the choice, so shouldShowPrivacy() is already false before any startup
        // network work is awaited.
        click(privacyDialog(), com.mitario.base.R.id.confirmTv);
        assertFalse(AppState.shouldShowPrivacy());
        // No stored user: the base URL, then init, then the login screen.
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.bootUrl() + "v1/", ServerConfig.baseUrl);
        assertTrue(ServerConfig.staticUrl.endsWith("/static/"));
        ToolInitDataResponse init = AppState.getAppConfig();
        assertEquals(1, init.getConfigVo().getVipPageState());

        // Clearing the recorded dialogs lets the null below prove that the second launch showed
        // none, not just that an older dialog was replaced.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeTwiceClosesAndAsksAgainNextTime() {
        ActivityController<SplashActivity> splash = launch();
        Dialog dialog = privacyDialog();
        // The first refusal keeps the dialog up; the labels and content checked below are what it
        // shows at that stage.
        click(dialog, com.mitario.base.R.id.dismissTv);
        assertTrue(dialog.isShowing());
        TextView dismiss = dialog.findViewById(com.mitario.base.R.id.dismissTv);
        TextView confirm = dialog.findViewById(com.mitario.base.R.id.confirmTv);
        TextView content = dialog.findViewById(com.mitario.base.R.id.contentTv);
        assertEquals("不同意并退出", dismiss.getText().toString());
        assertEquals("同意并继续", confirm.getText().toString());
        assertTrue(content.getText().toString().startsWith("    根据政策要求"));

        // The second refusal closes the dialog, finishes the splash and leaves the flag set, so
        // the next start asks again.
        click(dialog, com.mitario.base.R.id.dismissTv);
        assertFalse(dialog.isShowing());
        assertTrue(splash.get().isFinishing());
        assertTrue(AppState.shouldShowPrivacy());
        assertNull(nextStarted());
    }

    @Test
    public void policyLinkOpensItsPageInWebActivity() {
        launch();
        TextView content = privacyDialog().findViewById(com.mitario.base.R.id.contentTv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The content text carries five links, and index 1 is the one whose text is checked and
        // then clicked.
        assertEquals(5, links.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.getInstance().getPrivacyPactUrl(), web.getStringExtra("url"));
    }

    @Test
    public void initDropsAppOnlyPayWaysOfOtherTypes() {
        // With the flag cleared, the splash skips the dialog and goes straight to startup.
        AppState.setShouldShowPrivacy(false);
        launch();
        awaitStarted();
        StringBuilder kept = new StringBuilder();
        // Each kept way is written as its pay type followed by its fast payment state. So "00 10
        // 31 " means types 0 and 1 with state 0, and type 3 with state 1, survived the init
        // filter.
        for (PayWayModel way : AppState.getAppConfig().getConfigVo().getPayTypeModels()) {
            kept.append(way.getPayType()).append(way.getFastPaymentState()).append(' ');
        }
        // 2 with fastPaymentState 0 is dropped, 3 with state 1 kept.
        assertEquals("00 10 31 ", kept.toString());
    }

    @Test
    public void retryAnswerRefetchesBaseUrl() {
        AppState.setShouldShowPrivacy(false);
        // Starts from a base URL under a different path; the asserts show that the startup
        // replaced it with the v1 URL and set needsReinit.
        ServerConfig.baseUrl = server.bootUrl() + "moved/";
        launch();
        assertNotNull(awaitStarted());
        assertEquals(server.bootUrl() + "v1/", ServerConfig.baseUrl);
        assertTrue(ServerConfig.needsReinit);
    }

    @Test
    public void failedAutoLoginShowsServerMessageAndStays() {
        AppState.setShouldShowPrivacy(false);
        // A stored user makes the splash try an automatic login instead of opening the login
        // screen.
        AppState.saveLogin(JsonUtils.parse("{\"userVo\":{\"userId\":424242}}",
                ToolLoginResponse.class));
        ActivityController<SplashActivity> splash = launch();
        // Waits until the server's error toast appears; afterwards the splash must still be open
        // and nothing may have started.
        await(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(splash.get().isFinishing());
        assertNull(nextStarted());
    }
}
