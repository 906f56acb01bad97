/*
 * Exercises the first-run guide, the code login against the test server, the auto-login of the
 * stored user on the next splash, and the web page. loginScreen prepares the login screen the way
 * the startup would. The tests read toasts and the server's sent codes to follow the asynchronous
 * steps.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelrara.compasss.ui.MainActivity;
import com.pelrara.compasss.ui.SplashActivity;
import com.pelrara.compasss.ui.ViewpagerActivity;
import com.pelrara.compasss.ui.WebActivity;
import com.yy.base.utils.AppPrefs;
import com.yy.base.utils.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginActivity;
import config.ServerConfig;
import router.RouterHelper;

/**
 * The guide, the login screen, the auto-login of a stored user, and the web page.
 */
public class LoginTest extends AppTest {

    private LoginActivity loginScreen() {
        // Without this the login screen finishes and opens the guide, as
        // guideComesFirstAndEndsOnLogin shows.
        AppPrefs.getInstance().putBoolean("KEY_SHOULD_IN", false);
        // The login screen talks to the API, whose address the startup fetched.
        ServerConfig.baseUrl = server.bootUrl() + "v1/";
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(LoginActivity login, String phone, String code) {
        login.phoneEt.setText(phone);
        ((EditText) login.findViewById(R.id.codeEt)).setText(code);
    }

    @Test
    public void guideComesFirstAndEndsOnLogin() {
        // On a fresh install the flag is unset, so the login screen finishes at once and starts
        // the guide.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(first.get().isFinishing());
        Intent guide = nextStarted();
        assertEquals(ViewpagerActivity.class.getName(), guide.getComponent().getClassName());

        ViewpagerActivity pages = Robolectric.buildActivity(ViewpagerActivity.class, guide).setup().get();
        // The guide clears the flag when it is created, before any page is passed.
        assertFalse(AppPrefs.getInstance().getBoolean("KEY_SHOULD_IN", true));
        pages.findViewById(R.id.nextBtn).performClick();
        assertEquals(1, pages.viewPager.getCurrentItem());
        // The current page's dot is drawn at full alpha, 255, and the other at 178.
        assertEquals(255, pages.dotSecond.getImageAlpha());
        assertEquals(178, pages.dotFirst.getImageAlpha());
        pages.findViewById(R.id.nextBtn).performClick();
        assertEquals(2, pages.viewPager.getCurrentItem());
        pages.findViewById(R.id.nextBtn).performClick();
        // A tap on the last of the three pages closes the guide.
        assertTrue(pages.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The flag is cleared: the login screen now stays.
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    @Test
    public void codeLoginSavesUserAndAutoLoginOpensMain() {
        LoginActivity login = loginScreen();
        type(login, "13800000000", "");
        login.findViewById(R.id.getCodeBtn).performClick();
        // This toast marks that the server accepted the request, and only then does it hold the
        // code.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, "13800000000", server.sentCode("13800000000"));
        login.findViewById(R.id.loginBtn).performClick();
        await(login::isFinishing);
        // Stored by the login, so the later auto-login can be compared with it.
        long userId = AppState.getLoginResponse().getUserVo().getUserId();
        assertTrue(userId > 0);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Next start: the stored user logs in by itself.
        AppState.setShouldShowPrivacy(false);
        // An empty base URL makes the splash fetch it from the boot URL again, as on a real
        // restart.
        ServerConfig.baseUrl = "";
        // Clears earlier toasts, so the route check below reads only its own.
        ShadowToast.reset();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash finishes after logging in the stored user by itself.
        await(() -> splash.get().isFinishing());
        assertEquals(userId, AppState.getLoginResponse().getUserVo().getUserId());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // an unknown path is reported, not opened
        assertFalse(RouterHelper.getInstance().build("/app/none").navigation());
        assertEquals("There's no route matched: /app/none", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity login = loginScreen();
        type(login, "13800000001", "");
        login.findViewById(R.id.getCodeBtn).performClick();
        await(() -> server.sentCode("13800000001") != null);
        // Picks a code that surely differs from the one sent: "111111" when the sent code is
        // "000000", otherwise "000000".
        String wrong = server.sentCode("13800000001").equals("000000") ? "111111" : "000000";
        type(login, "13800000001", wrong);
        login.findViewById(R.id.loginBtn).performClick();
        // The toast carries the server's error text.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login stores no user.
        assertNull(AppState.getLoginResponse().getUserVo());
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.getCodeBtn).performClick();
        // Checked at once, without await, since the empty-field checks run on the click before any
        // request is made.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, "13800000002", "");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        // The refused clicks never reached the server, so it holds no code for this phone.
        assertNull(server.sentCode("13800000002"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void webPageLoadsInjectedUrlAndBackCloses() {
        // The page reads its address from the "url" extra.
        Intent intent = new Intent().putExtra("url", "http://policy.example/a.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://policy.example/a.html", web.url);
        assertEquals("http://policy.example/a.html", shadowOf(web.binding.webView).getLastLoadedUrl());
        // A tap on the container closes the page.
        web.binding.webContainer.performClick();
        assertTrue(web.isFinishing());
    }
}
