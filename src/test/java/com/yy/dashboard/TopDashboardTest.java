/*
 * Tests TopDashboardFragment, which draws one gauge chosen by its "dashboard_type" argument and
 * marked selected from "page_selected". setUp points RxJava's computation scheduler at a
 * TestScheduler, logs in, saves a fix with speed 3 and altitude 52 into the session and grants
 * location. open() hosts a new gauge, and tick() advances the clock and idles the main looper, so
 * each tick(1000) gives the gauge one more refresh. tearDown only resets the Rx hooks.
 */
package com.yy.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.pelrara.compasss.AppTest;
import com.yy.dashboard.fragment.TopDashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import location.SessionCleaner;

/**
 * The single gauge (no host in the code: a page host gives it "dashboard_type" and
 * "page_selected").
 */
public class TopDashboardTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private final AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() {
        // Set before any gauge exists, so the once-a-second refresh it schedules runs on the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        DashboardTest.login();
        fix.setSpeed(3);
        fix.setAltitude(52);
        SessionCleaner.getInstance().saveLocation(fix);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DashboardTest.LOCATION);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private TopDashboardFragment open(String type, boolean selected) {
        Bundle args = new Bundle();
        args.putString("dashboard_type", type);
        args.putBoolean("page_selected", selected);
        TopDashboardFragment gauge = new TopDashboardFragment();
        gauge.setArguments(args);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, gauge).commitNow();
        // Runs the gauge's first update, so its value shows before any tick.
        tick(0);
        return gauge;
    }

    private void tick(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedGaugeShowsItsImageDescriptionAndValueEverySecond() {
        TopDashboardFragment gauge = open("real_time_speed", true);
        // The speed type picks its own dial image, label, icon and units; page_selected true marks
        // both the image and the label selected.
        assertEquals(R.drawable.sl_dashboard_speed, shadowOf(gauge.binding.dashboardIv.getDrawable()).getCreatedFromResId());
        assertTrue(gauge.binding.dashboardIv.isSelected());
        assertTrue(gauge.binding.dashboardDescTv.isSelected());
        assertEquals("实时速度(m/s)", gauge.binding.dashboardDescTv.getText().toString());
        assertEquals(R.drawable.sl_speed, shadowOf(gauge.binding.dashboardDescTv.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("3.0", DashboardTest.text(gauge.binding.dashboardValueTv));
        // The fix is changed in place, and the next one-second tick reads it from the session.
        fix.setSpeed(4.5f);
        tick(1000);
        assertEquals("4.5", DashboardTest.text(gauge.binding.dashboardValueTv));

        // no reading leaves the last value; with speed display off a reading shows 0
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(DashboardTest.LOCATION);
        tick(1000);
        assertEquals("4.5", DashboardTest.text(gauge.binding.dashboardValueTv));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DashboardTest.LOCATION);
        // The speedEnabled preference takes effect on the next refresh; once it is switched off, a
        // reading shows "0".
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("speedEnabled", false).commit();
        tick(1000);
        assertEquals("0", DashboardTest.text(gauge.binding.dashboardValueTv));

        Animation turning = gauge.binding.dashboardIv.getAnimation();
        assertNotNull(turning);
        // Resuming starts a new turning animation instead of keeping the old one.
        host.pause().resume();
        assertNotSame(turning, gauge.binding.dashboardIv.getAnimation());
        host.pause().stop().destroy();
        // Destroying the host disposes the refresh subscription.
        assertTrue(gauge.disposable.isDisposed());
    }

    @Test
    public void positionFollowsTheSensorAndAltitudeTheSession() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        TopDashboardFragment gauge = open("real_time_position", false);
        assertFalse(gauge.binding.dashboardIv.isSelected());
        assertEquals(R.drawable.sl_dashboard_position, shadowOf(gauge.binding.dashboardIv.getDrawable()).getCreatedFromResId());
        assertEquals("实时方位(°)", gauge.binding.dashboardDescTv.getText().toString());
        // The position gauge takes its value from the orientation sensor, cut to whole degrees:
        // 359.8 shows as "359".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{359.8f, 0, 0}).build());
        assertEquals("359", DashboardTest.text(gauge.binding.dashboardValueTv));

        // The altitude gauge reads the session fix, so 52 shows as "52.0" with no tick needed.
        gauge = open("real_time_altitude", false);
        assertEquals(R.drawable.sl_dashboard_altitude, shadowOf(gauge.binding.dashboardIv.getDrawable()).getCreatedFromResId());
        assertEquals("实时海拔(m)", gauge.binding.dashboardDescTv.getText().toString());
        assertEquals("52.0", DashboardTest.text(gauge.binding.dashboardValueTv));
    }
}
