/*
 * Exercises the screens reached from settings under Robolectric: FeedbackActivity posting to the
 * test server, the permission list, and AccountActivity's log-out and cancel-account flows. The
 * feedback tests point ServerConfig.baseUrl at the server before building the activity. The
 * account tests first log in through startAndLogin and seed a per-user step database and an album
 * file, so each flow shows what it deletes. Work that finishes off the main thread is waited for
 * with await, and confirmation dialogs are accepted by title.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.compasss.ui.AccountActivity;
import com.pelrara.compasss.ui.FeedbackActivity;
import com.yy.base.utils.AppState;
import com.yy.permission_module.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import album.AlbumPathProvider;
import app.login.LoginActivity;
import config.ServerConfig;

/**
 * The screens that the settings page opens: feedback, the permission list, the account.
 */
public class SettingsTest extends AppTest {

    /**
     * The URL has to be set before the activity is built so that the form posts to the server's v1
     * path.
     */
    private FeedbackActivity feedback() {
        ServerConfig.baseUrl = server.bootUrl() + "v1/";
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @Test
    public void feedbackIsSentKeptAndThanked() {
        FeedbackActivity form = feedback();
        form.binding.feedbackInput.setText("希望增加夜间模式");
        form.binding.contactInput.setText(" 13800000000 ");
        assertEquals("11/200", form.binding.submitButton.getText().toString());
        // The title view, not submitButton, is what sends the form; it is enabled once both fields
        // hold valid input.
        assertTrue(form.binding.titleView.isEnabled());
        // Both taps happen before the request completes. Only one feedback reaching the server
        // shows that the repeat was dropped.
        form.binding.titleView.performClick();
        // a second tap at once is ignored
        form.binding.titleView.performClick();
        // The activity finishes only after the server has answered, so await polls for it.
        await(form::isFinishing);
        assertEquals(1, server.feedbacks().size());
        // The contact typed with surrounding spaces arrives trimmed to its 11 digits.
        assertEquals(Map.of("phone", "13800000000", "content", "希望增加夜间模式"), server.feedbacks().get(0));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackFormRules() {
        FeedbackActivity form = feedback();
        // A ten-digit contact keeps sending disabled. So does an eleven-digit contact with blank
        // feedback, which means whitespace-only feedback counts as empty.
        form.binding.feedbackInput.setText("好用");
        form.binding.contactInput.setText("1380000000");
        assertFalse(form.binding.titleView.isEnabled());
        form.binding.contactInput.setText("13800000000");
        form.binding.feedbackInput.setText("   ");
        assertFalse(form.binding.titleView.isEnabled());

        // Thirty-six characters are cut to 35, and a toast names the 35-character limit.
        form.binding.feedbackInput.setText("很".repeat(36));
        assertEquals(35, form.binding.feedbackInput.length());
        assertEquals("反馈内容最多输入35个字", ShadowToast.getTextOfLatestToast());

        form.binding.contactInput.setText("");
        // Tapping with a field left empty toasts which field is missing instead of sending.
        form.binding.titleView.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper clock by a second keeps the next tap from being taken as the
        // quick repeat that is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.binding.contactInput.setText("13800000000");
        form.binding.feedbackInput.setText("");
        form.binding.titleView.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorLeavesTheForm() throws Exception {
        FeedbackActivity form = feedback();
        form.binding.feedbackInput.setText("希望增加夜间模式");
        form.binding.contactInput.setText("13800000000");
        server.stop();
        form.binding.titleView.performClick();
        // The request fails in the background, so the loop gives it about half a second (25 × 20
        // ms) while draining the main looper. Afterwards the form must still be open with its text
        // kept.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(form.isFinishing());
        assertEquals("希望增加夜间模式", form.binding.feedbackInput.getText().toString());
    }

    @Test
    public void permissionListHasOneRowPerTitleOfTheManifest() {
        PermissionsActivity list = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        RecyclerView rows = list.binding.recyclerView;
        // Measuring and laying out at 720 × 4000 pixels lets the RecyclerView bind every row at
        // once, so getChildCount covers them all.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        StringBuilder titles = new StringBuilder();
        String location = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String title = ((TextView) rows.getChildAt(i).findViewById(com.yy.permission_module.R.id.permissionTitle)).getText().toString();
            titles.append(title).append(' ');
            if (title.equals("位置权限")) {
                location = ((TextView) rows.getChildAt(i).findViewById(com.yy.permission_module.R.id.permissionDescribe)).getText().toString();
            }
        }
        // Five rows, one per permission title. The location row's description must hold exactly
        // two lines; if that row were missing, location would stay null and the split would throw.
        assertEquals(5, rows.getAdapter().getItemCount());
        for (String title : new String[]{"位置权限", "相机权限", "传感器权限", "电话权限", "存储权限"}) {
            assertTrue(titles.toString(), titles.toString().contains(title));
        }
        assertEquals(2, location.split("\n").length);
        list.binding.backIv.performClick();
        assertTrue(list.isFinishing());
    }

    /** A logged-in user with a step database and a shot in the album. */
    private File[] userData() throws Exception {
        // Creates the per-user step database and an album folder holding one file under the
        // external cache dir. Both are returned so tests can check which of them survives.
        long userId = startAndLogin("13500000000");
        Application app = RuntimeEnvironment.getApplication();
        app.openOrCreateDatabase("StepCounter" + userId + ".db", Context.MODE_PRIVATE, null).close();
        File album = new File(app.getExternalCacheDir(), AlbumPathProvider.getAlbumDirName());
        album.mkdirs();
        new File(album, "shot.jpg").createNewFile();
        return new File[]{app.getDatabasePath("StepCounter" + userId + ".db"), album};
    }

    /**
     * Checks that the latest dialog is the expected confirmation by its title, then taps its
     * confirm button.
     */
    private static void confirm(String title) {
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) ask.findViewById(R.id.commonTitleTv)).getText().toString());
        ask.findViewById(R.id.commonConfirmTv).performClick();
    }

    @Test
    public void cancelAccountDeletesItOnTheServerAndEverythingLocal() throws Exception {
        File[] data = userData();
        long userId = AppState.getLoginResponse().getUserVo().getUserId();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.btn_cancel_account).performClick();
        confirm("注销账号");
        // The cancel call answers off the main thread, so the test waits for the success toast.
        // After it, the step database, the album, the saved user and the server's record are all
        // gone, and the login screen is started next.
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(data[0].exists());
        assertFalse(data[1].exists());
        assertNull(AppState.getLoginResponse().getUserVo());
        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(server.user(userId));
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        File[] data = userData();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.btn_exit_login).performClick();
        confirm("退出登录");
        assertNull(AppState.getLoginResponse().getUserVo());
        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out only clears the login; the user's step database stays on disk.
        assertTrue(data[0].exists());
    }
}
