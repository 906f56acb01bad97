/*
 * Base for the app's Robolectric tests. Each test gets its own server with the boot URL pointed at
 * it, and static helpers drive screens, dialogs and permission answers on the main looper. Helpers
 * that wait go through await, which idles the looper between checks, because server replies arrive
 * on other threads and are posted back. Helpers that read started activities consume them, so the
 * order of calls matters.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.pelrara.compasss.ui.MainActivity;
import com.pelrara.compasss.ui.SplashActivity;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.request.NetWork;
import com.yy.base.utils.AppPrefs;
import com.yy.base.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.login.LoginActivity;
import appserver.AppServer;
import config.ServerConfig;
import location.SessionCleaner;
import membership.VipUtils;

/**
 * Runs each test against a fresh server replacement on 127.0.0.1, with the app's setting pointed
 * at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The extra in which Robolectric's permission request intent carries the names it asks for;
     * answer sends the same key back with the result.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // The AppServer's boot URL is where each test starts.
        server = new AppServer(0);
        ServerConfig.bootUrl = server.bootUrl();
        // An empty base URL leaves the app to fetch it through the boot URL, as on a real start.
        // LoginTest sets it directly when it skips the startup.
        ServerConfig.baseUrl = "";
        NetWork.destroyRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    public static void await(BooleanSupplier condition) {
        // A ten-second deadline, after which the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles first, so main-thread callbacks posted by the server's replies run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // The pause gives the server threads time to answer between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the app past the privacy dialog and the guide, and logs in on the login screen, which
     * opens the main screen.
     */
    protected long startAndLogin(String phone) {
        // Both flags set to false skip the privacy dialog and the guide, so the splash goes
        // straight on.
        AppState.setShouldShowPrivacy(false);
        AppPrefs.getInstance().putBoolean("KEY_SHOULD_IN", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Takes the screen the splash started, so the later nextStarted sees the one that the
        // login opens.
        awaitStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEt.setText(phone);
        login.findViewById(R.id.getCodeBtn).performClick();
        // The code only exists once the server has received the request.
        await(() -> server.sentCode(phone) != null);
        login.codeEt.setText(server.sentCode(phone));
        login.findViewById(R.id.loginBtn).performClick();
        await(login::isFinishing);
        // the login opens the main screen
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Returns the id the server assigned, read from the stored login.
        return AppState.getLoginResponse().getUserVo().getUserId();
    }

    /** The open-VIP dialog on the host, once its VIP items have loaded. */
    public static OpenVipDlg openVipDlg(Activity host) {
        OpenVipDlg dialog = new OpenVipDlg(host);
        dialog.show();
        RecyclerView combos = dialog.findViewById(com.miriria.module_vip.R.id.mComboRv);
        // Items in the list mean the VIP items have arrived from the server, so buy can act on
        // them.
        await(() -> combos.getAdapter().getItemCount() > 0);
        return dialog;
    }

    /** Checks the terms box and taps "open VIP", as a user does. */
    public static void buy(Dialog dialog) {
        dialog.findViewById(com.miriria.module_vip.R.id.termsCheck).performClick();
        dialog.findViewById(com.miriria.module_vip.R.id.open_vip).performClick();
    }

    /**
     * The logged-in user buys VIP as a user does: the open-VIP dialog, paid through Alipay by this
     * test's own PayTask.setPays(true); the app's user refresh after the payment makes the user VIP.
     */
    public static void buyVip() {
        // Payment succeeds only during this purchase and is switched off afterwards, so later
        // tests do not pay.
        PayTask.setPays(true);
        buy(openVipDlg(Robolectric.buildActivity(BaseActivity.class).setup().get()));
        // Waits for the user refresh that follows the payment.
        await(VipUtils::isVip);
        PayTask.setPays(false);
    }

    /** The user answers the permission dialog that the activity opened last, as the system reports it. */
    public static void answer(Activity activity, boolean grant) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(NAMES);
        // One result per asked name, all granted or all denied.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Grants in the shadow application too, so later permission checks agree with the
            // answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the work the activity posts in reply to the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next screen started, past the system's permission dialogs. */
    public static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The permissions that the activity's last permission dialog asks for. */
    public static String[] asked(Activity activity) {
        // Peeks without taking the request, so answer can still consume it.
        return shadowOf(activity).peekNextStartedActivityForResult().intent.getStringArrayExtra(NAMES);
    }

    /**
     * As the main screen does: agrees to the map privacy notice, searches the city's live weather
     * and keeps it in the session.
     */
    public static void liveWeather(String city) throws AMapException {
        Application app = RuntimeEnvironment.getApplication();
        // Privacy consent comes before the WeatherSearch is built, whose constructor declares
        // AMapException.
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        WeatherSearch search = new WeatherSearch(app);
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                // Only live results go into the session; forecasts are ignored.
                SessionCleaner.getInstance().saveWeather(result.getLiveResult());
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
            }
        });
        search.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
        search.searchWeatherAsyn();
        // A single idle runs posted work but does not wait for the search; callers await its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from anywhere in the app, or null. */
    public static Intent nextStarted() {
        // Consumes the intent, so each one is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity that the app starts. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The array cell carries the intent out of the lambda, which cannot assign a local
        // variable. The value that ended the wait is the one returned.
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }
}
