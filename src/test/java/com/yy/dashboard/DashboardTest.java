/*
 * Tests DashboardFragment hosted in a plain FragmentActivity, with a location fix saved into the
 * session by setUp and RxJava's computation and io schedulers pointed at a TestScheduler. open()
 * builds the host, drains the activities it started and adds the page. tick() advances the test
 * clock and then runs the main looper, so timed samples and their UI posts happen in one call.
 * answer() plays the user's reply to the oldest pending permission request. tearDown() dismisses
 * dialogs, destroys a host that is still alive and resets the Rx hooks, so no state crosses into
 * the next test.
 */
package com.yy.dashboard;

import static com.pelrara.compasss.AppTest.liveWeather;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.pelrara.compasss.AppTest;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppState;
import com.yy.dashboard.fragment.DashboardFragment;
import com.yy.dashboard.service.StepService;
import com.yy.location_camera.ui.CameraXActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import config.ServerConfig;
import counter.StepCounter;
import event.PayResultEvent;
import event.UserInfoUpdateEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import location.SessionCleaner;
import settings.AppSettings;
import settings.StepConfig;
import storage.StepStorage;
import util.JsonUtils;

/**
 * The dashboard page in a host activity (the main screen's page 0), fed by the location session;
 * RxJava's clock is a test clock.
 */
@Config(shadows = DashboardTest.PermissionRecord.class)
public class DashboardTest extends AppTest {
    /**
     * The location pair, asked together; the camera and refresh tests expect the names in this
     * order.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * The step pair; granting both is what lets the page start StepService in the step tests.
     */
    static final String[] STEPS = {Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.BODY_SENSORS};
    /**
     * The extra under which the permission request intent carries the requested names; answer()
     * reads it from the request and sends it back in the result.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * open() installs this clock for Rx, and only tick() moves it.
     */
    final TestScheduler clock = new TestScheduler();
    final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * The fix that setUp saves into the session; tests change its fields afterwards and expect the
     * page's next sample to show the new values.
     */
    final AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
    ActivityController<FragmentActivity> host;
    DashboardFragment page;

    @Before
    public void setUp() {
        // Empties the session and settings singletons of whatever an earlier test left, before
        // this test's fix is saved.
        SessionCleaner.getInstance().clear();
        AppSettings.getInstance().reset();
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        fix.setAltitude(52);
        fix.setSpeed(3);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        SessionCleaner.getInstance().saveLocation(fix);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Points requests at the mock server's v1 path, because no splash startup runs here to
        // fetch it.
        ServerConfig.baseUrl = server.bootUrl() + "v1/";
        // Logs in user 7, whose step database is StepCounter7.db, as the per-user test checks.
        login();
    }

    @After
    public void tearDown() {
        // Open dialogs are dismissed so that none of them outlive the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Some tests destroy the host themselves; checking isDestroyed avoids driving a destroyed
        // activity through its lifecycle again.
        if (host != null && !host.get().isDestroyed()) {
            host.pause().stop().destroy();
        }
        // Removes the test clock hooks, so schedulers are back to normal unless the next test
        // installs its own.
        RxJavaPlugins.reset();
    }

    /** A user that an earlier login left in the store, not VIP. */
    static void login() {
        AppState.saveLogin(JsonUtils.parse("{\"userVo\":{\"userId\":7}}", ToolLoginResponse.class));
    }

    void grant(String... names) {
        shadowOf(app).grantPermissions(names);
    }

    /** The system's record of the app's permissions: what the app was granted. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class PermissionRecord extends ShadowApplicationPackageManager {
        @Implementation
        protected int checkPermission(String name, String pkg) {
            return RuntimeEnvironment.getApplication().checkSelfPermission(name);
        }
    }

    DashboardFragment open() {
        // Installed before the page exists, so every interval or delay the page schedules runs on
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // what the app started before this page is not asked here
        while (shadowOf(host.get()).getNextStartedActivityForResult() != null || nextStarted() != null) {
        }
        page = new DashboardFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs the page's zero-delay work, including the sample it takes as it opens.
        tick(0);
        return page;
    }

    void tick(long millis) {
        // Moves virtual time first, so due Rx tasks run, then idles the main looper, so the
        // results they post reach the views.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The user answers the permission dialog that the activity opened last. */
    String[] answer(boolean granted) {
        Activity activity = host.get();
        // Takes the oldest pending request; each call consumes one, so calls must follow the order
        // in which the page asks.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        // Every requested name gets the same result: all granted or all denied.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granted names are stored before the result is delivered, because the page may check
            // permissions again in its callback.
            grant(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Lets the result callback, and anything it posts, run.
        tick(0);
        return names;
    }

    @Test
    public void headingWritesTheAzimuthAndTurnsTheDialFromTheLastAngle() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        open();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90.7f, 0, 0}).build());
        // A reading of 90.7 shows as "90°", so the azimuth is cut to whole degrees rather than
        // rounded.
        assertEquals("90°", text(page.binding.shuzhifangwei));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{180f, 0, 0}).build());
        // The second reading turns the dial from the last angle to the new one, using negated
        // headings: from -90.7 to -180 over 200 ms.
        Animation turn = page.binding.bgFangweiDashboard.getAnimation();
        assertEquals(200, turn.getDuration());
        assertEquals(-90.7f, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0);
        assertEquals(-180f, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0);
        // Destroying the host must unregister the page's listener.
        host.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(page.sensorListener));
    }

    @Test
    public void noOrientationSensorNoListener() {
        // With no orientation sensor added, the page registers no listener and leaves the field
        // null.
        assertNull(open().sensorListener);
    }

    @Test
    public void stepsComeFromTheServiceAndAreKept() {
        grant(STEPS);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // Stores 1200 steps under the current user's key before the page opens.
        StepStorage.saveStepCount(AppSettings.getStepKey(), 1200);
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        // Binding to StepService returns this instance's binder, so the page talks to the created
        // service; creating the service already posted its foreground notification in the "step"
        // channel.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.get().onBind(null));
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("step"));

        open();
        // The stored count shows first, with digit grouping.
        assertEquals("1,200", text(page.binding.mileageAheadValueTv));
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The first counter reading sets the base and the second adds 5034 - 5000 = 34. After the
        // 500 ms refresh the page shows 1200 + 34 = 1,234, and StepCounter reads 1234 from
        // storage.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5034}).build());
        tick(500);
        assertEquals("1,234", text(page.binding.mileageAheadValueTv));
        assertEquals("1234", new StepCounter(app).readSteps(StepConfig.getInstance()).getSteps());

        host.pause().stop().destroy();
        // Destroying the page unbinds its one connection and disposes both subscriptions.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(page.serviceSubscription.isDisposed());
        assertTrue(page.refreshSubscription.isDisposed());
    }

    @Test
    public void stepsWaitForLocationAndStepPermissionsAndAreKeptPerUser() {
        StepStorage.saveStepCount(AppSettings.getStepKey(), 12);
        // Saving the count for user 7 creates that user's database file.
        assertTrue(app.getDatabasePath("StepCounter7.db").exists());
        // Only one of the two step permissions is held: the stored 12 shows, but no service
        // starts.
        grant(Manifest.permission.ACTIVITY_RECOGNITION);
        open();
        assertEquals("12", text(page.binding.mileageAheadValueTv));
        assertNull(shadowOf(app).getNextStartedService());
        host.pause().stop().destroy();

        grant(STEPS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // User 8 has no stored count, so the value is "-". With location switched off, no service
        // is started or bound even though both step permissions are held.
        AppState.saveLogin(JsonUtils.parse("{\"userVo\":{\"userId\":8}}", ToolLoginResponse.class));
        open();
        assertEquals("-", text(page.binding.mileageAheadValueTv));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void speedAndAltitudeSamplesGiveMaximumAndAverages() {
        // Replaces the stored user, then logs in through the app with a new number and buys VIP.
        AppState.saveLogin(new ToolLoginResponse());
        startAndLogin("13700000003");
        buyVip();
        grant(LOCATION);
        open();
        // The opening sample already shows the fix: speed 3 and altitude 52, with the altitude
        // value shown in place of its placeholder.
        assertEquals("3.0", text(page.binding.maxSpeedValueTv));
        assertEquals("52.0", text(page.binding.shuzhihaiba));
        assertEquals(View.VISIBLE, page.binding.shuzhihaiba.getVisibility());
        assertEquals(View.GONE, page.binding.haibasuo.getVisibility());
        // the page took a sample as it opened and one on the first tick
        fix.setSpeed(6);
        fix.setAltitude(58);
        tick(1000);
        assertEquals("6.0", text(page.binding.maxSpeedValueTv));
        assertEquals("4.0", text(page.binding.averageSpeedValueTv));
        assertEquals("58.0", text(page.binding.shuzhihaiba));
        assertEquals("54.0", text(page.binding.averageHeightTv));
        // A zero speed still counts: the average falls to (3+3+6+0)/4 = 3.0 while the maximum
        // stays 6.0.
        fix.setSpeed(0);
        tick(1000);
        assertEquals("6.0", text(page.binding.maxSpeedValueTv));
        assertEquals("3.0", text(page.binding.averageSpeedValueTv));
        tick(1000);

        // Another start: the maximum and average that sync() kept show while there is no reading.
        host.pause().stop().destroy();
        // Dropping the settings singleton makes the next page read its settings back from storage
        // rather than from memory.
        ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
        // Without location there is no reading, so the page shows the stored maximum and average,
        // and the average height shows "-".
        shadowOf(app).denyPermissions(LOCATION);
        open();
        assertEquals("6.0", text(page.binding.maxSpeedValueTv));
        assertEquals("3.0", text(page.binding.averageSpeedValueTv));
        assertEquals("-", text(page.binding.averageHeightTv));
    }

    @Test
    public void noReadingIsNeitherShownNorCountedAndHiddenPagesTakeNoSamples() {
        // Without the location permission nothing is sampled: values show "-" and the altitude
        // placeholder is visible.
        open();
        assertEquals("-", text(page.binding.maxSpeedValueTv));
        assertEquals("-", text(page.binding.averageHeightTv));
        assertEquals(View.VISIBLE, page.binding.haibasuo.getVisibility());
        assertEquals(View.GONE, page.binding.shuzhihaiba.getVisibility());
        grant(LOCATION);
        // While the page is hidden, a tick with the permission granted takes no sample.
        page.setUserVisibleHint(false);
        tick(1000);
        assertEquals("-", text(page.binding.maxSpeedValueTv));
        page.setUserVisibleHint(true);
        // Once the page is visible, one tick gives a single sample, so both averages equal the
        // fix: 3.0 and 52.0.
        tick(1000);
        assertEquals("3.0", text(page.binding.averageSpeedValueTv));
        assertEquals("52.0", text(page.binding.averageHeightTv));
    }

    @Test
    public void weatherAddressAndCoordinatesFromTheSession() throws Exception {
        // liveWeather prepares weather for the fix's city. The page formats temperature and
        // humidity from it, shows coordinates with six decimals and shows province plus city as
        // the address.
        liveWeather("广州市");
        grant(LOCATION);
        open();
        assertEquals("26℃", text(page.binding.temperatureValueTv));
        assertEquals("82%", text(page.binding.atmosphericPressureValueTv));
        assertEquals("东经：116.400000°", text(page.binding.longtitude));
        assertEquals("北纬：39.900000°", text(page.binding.latitude1));
        assertEquals("广东省广州市", text(page.binding.dizhiDashboard));
        assertEquals(View.VISIBLE, page.binding.dizhiDashboard.getVisibility());
        assertEquals(View.GONE, page.binding.dizhiDashboardZhanshi.getVisibility());
    }

    @Test
    public void theAddressWaitsForThePermissionAndMissingPartsLeaveTheText() {
        // A zero longitude shows as a dash under the plain label; with no permission yet, the
        // address view stays hidden behind its placeholder and keeps its locating text.
        fix.setLongitude(0);
        fix.setCity(null);
        open();
        assertEquals(View.GONE, page.binding.dizhiDashboard.getVisibility());
        assertEquals(View.VISIBLE, page.binding.dizhiDashboardZhanshi.getVisibility());
        assertEquals("经度：-", text(page.binding.longtitude));
        assertEquals("定位中…", text(page.binding.dizhiDashboard));
        grant(LOCATION);
        // Resuming after the grant makes the page show the address view instead of the
        // placeholder.
        host.pause().resume();
        assertEquals(View.VISIBLE, page.binding.dizhiDashboard.getVisibility());
        assertEquals(View.GONE, page.binding.dizhiDashboardZhanshi.getVisibility());
    }

    @Test
    public void theCameraButtonAsksLocationThenCameraThenOpensTheCameraForVip() {
        AppState.saveLogin(new ToolLoginResponse());
        startAndLogin("13700000004");
        buyVip();
        open();
        // Each request is preceded by a toast describing it; after the tap the latest toast is the
        // fine location description, because the coarse one has none.
        page.binding.intophoneDashboard.performClick();
        // the registered descriptions of what is asked; the coarse location has none
        assertEquals("获取定位数据", ShadowToast.getTextOfLatestToast());
        // Granting location leads straight to the camera request, and granting that opens
        // CameraXActivity for this VIP user.
        assertArrayEquals(LOCATION, answer(true));
        assertEquals("相机拍照进行编辑", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answer(true));
        assertEquals(CameraXActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void othersGetTheVipDialogAndARefusalEndsTheWay() {
        AppState.saveLogin(new ToolLoginResponse());
        startAndLogin("13700000001");
        open();
        page.binding.intophoneDashboard.performClick();
        // A denied location stops the flow, and no camera request follows.
        answer(false);
        assertNull(shadowOf(host.get()).getNextStartedActivityForResult());
        page.binding.intophoneDashboard.performClick();
        // Granting location and then the camera ends in the VIP dialog for a non-VIP user instead
        // of the camera.
        answer(true);
        answer(true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDlg);
    }

    @Test
    public void thePermissionButtonAndTheGaugesOpenTheVipDialogOrStartTheSteps() {
        AppState.saveLogin(new ToolLoginResponse());
        startAndLogin("13700000002");
        open();
        page.binding.refreshIv.performClick();
        // The refresh button asks for location and step permissions in one request, in this order;
        // granting all of them opens a dialog and starts StepService.
        assertArrayEquals(new String[]{LOCATION[0], LOCATION[1], STEPS[0], STEPS[1]}, answer(true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // a refreshed user closes the dialog
        EventBus.getDefault().post(new UserInfoUpdateEvent(true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the speed gauge ignores a fast second tap
        int shown = ShadowDialog.getShownDialogs().size();
        // The second tap comes straight after the first and opens nothing more.
        page.binding.shishisuduYibiaopan.performClick();
        page.binding.shishisuduYibiaopan.performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();

        // the altitude gauge opens it for non-VIP users only
        page.binding.shishihaibaYibiaopan.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        buyVip();
        // After buying VIP the tap shows nothing new, so the latest dialog is still the one
        // dismissed above.
        page.binding.shishihaibaYibiaopan.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        page.binding.dashboardTitleTv.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paymentResultsShowTheirToasts() {
        open();
        // Code 0 shows the success toast followed by a second toast. Codes -1 and -2 each show
        // their own toast, and after -2 the latest toast is the failure follow-up. Any other code
        // shows nothing.
        EventBus.getDefault().post(new PayResultEvent(0, "ok"));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals("开通会员成功", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new PayResultEvent(-1, "fail"));
        assertTrue(ShadowToast.showedToast("支付失败"));
        EventBus.getDefault().post(new PayResultEvent(-2, "cancel"));
        assertTrue(ShadowToast.showedToast("支付已取消"));
        assertEquals("开通会员失败", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        EventBus.getDefault().post(new PayResultEvent(3, "other"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
