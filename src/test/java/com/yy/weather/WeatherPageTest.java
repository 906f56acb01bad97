/*
 * Hosts WeatherFragment in a plain FragmentActivity and checks what it shows from a session that
 * setUp fills. That session holds a fix with altitude 52 and accuracy 8, plus the live weather
 * that liveWeather loads for 广州市. The tests cover coordinates, address, current weather and a
 * four-day forecast, the VIP lock and its dialog, and the pressure sensor. They also cover the
 * mapping from weather text to icon and the toasts for EventBus payment results. Sensor and ticker
 * work is tied to the host's lifecycle, so tearDown destroys any host a test left running.
 */
package com.yy.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.pelrara.compasss.AppTest;
import com.yy.weather.fragment.WeatherFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import event.PayResultEvent;
import event.UserInfoUpdateEvent;
import location.SessionCleaner;

/**
 * The weather page in a host activity, fed by the location session.
 */
public class WeatherPageTest extends AppTest {
    /**
     * The host from the last open(); it stays null in a test that never opens one.
     */
    private ActivityController<FragmentActivity> host;
    private WeatherFragment page;

    @Before
    public void setUp() throws Exception {
        SessionCleaner.getInstance().clear();
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        // The coordinates lie near Beijing while the province, city and district name Guangzhou;
        // the address text is expected from those three fields, 广东省广州市天河区.
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAltitude(52);
        fix.setAccuracy(8);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        fix.setDistrict("天河区");
        SessionCleaner.getInstance().saveLocation(fix);
        liveWeather("广州市");
    }

    @After
    public void tearDown() {
        // Destroys a host the test left alive; a host the test already destroyed itself is left
        // alone.
        if (host != null && !host.get().isDestroyed()) {
            host.pause().stop().destroy();
        }
    }

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        page = new WeatherFragment();
        // commitNow attaches the fragment at once, and the idle then runs what the fragment posts,
        // such as the forecast answer.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsSessionWeatherForecastAndLocksForNonVip() {
        startAndLogin("13700000000");
        open();
        // Label and value are separate views here, unlike the camera overlay's joined
        // 东经：116.397000° text.
        assertEquals("东经", text(page.binding.longitudeUnitTv));
        assertEquals("116.400000°", text(page.binding.longitudeTv));
        assertEquals("北纬", text(page.binding.latitudeUnitTv));
        assertEquals("广东省广州市天河区", text(page.binding.addressTv));
        assertEquals("26℃", text(page.binding.temperatureTv));
        assertEquals("南风", text(page.binding.windDirectionTv));
        assertEquals("≤3", text(page.binding.windRatingTv));
        assertEquals("82%", text(page.binding.humidityTv));
        // Before any pressure reading the status view holds a dash; pressureComesFromTheSensor
        // fills it.
        assertEquals("-", text(page.binding.weatherStatusTv));
        assertEquals(R.mipmap.ic_weather_rain, shadowOf(page.binding.weatherIcon.getDrawable()).getCreatedFromResId());
        // The forecast search answered: four days, night~day temperatures.
        assertTrue(text(page.binding.weedItem1).startsWith("周"));
        assertTrue(text(page.binding.dataItem4).matches("\\d\\d月\\d\\d日"));
        // Night temperature comes first and day second, joined by a tilde: 21~26℃.
        assertEquals("21~26℃", text(page.binding.temperatureItem1));

        // For a user without VIP the altitude is hidden and the lock shown; tapping the lock text
        // opens OpenVipDlg.
        assertEquals(View.GONE, page.binding.altitudeTv.getVisibility());
        assertEquals(View.VISIBLE, page.binding.lockIcon.getVisibility());
        page.binding.lockText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDlg);
        // a refreshed user closes the open VIP dialog
        EventBus.getDefault().post(new UserInfoUpdateEvent(true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipSeesAltitudeAndAccuracy() {
        startAndLogin("13700000005");
        buyVip();
        // The VIP case is checked with location permission granted and location services switched
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        open();
        assertEquals(View.GONE, page.binding.lockIcon.getVisibility());
        assertEquals(View.GONE, page.binding.lockLocationText.getVisibility());
        // The fix's altitude 52 and accuracy 8 are shown with one decimal.
        assertEquals("海拔：52.0m", text(page.binding.altitudeTv));
        assertEquals("精度：8.0m", text(page.binding.accuracyTv));
    }

    @Test
    public void pressureComesFromTheSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        // The sensor is added before open() so it exists when the page starts listening.
        shadowOf(sensors).addSensor(pressure);
        open();
        // 1013.2 / 10 = 101.32, which is shown with one decimal as 101.3.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(pressure, new float[]{1013.2f}).build());
        // the sensor reports hPa; the page shows kPa
        assertEquals("101.3kPa", text(page.binding.weatherStatusTv));
        // The listener must be registered while the page runs and gone once the host is destroyed.
        assertTrue(shadowOf(sensors).hasListener(page.pressureListener));
        host.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(page.pressureListener));
    }

    @Test
    public void weatherTextPicksTheFirstMatchingIcon() {
        open();
        // Null and unmatched text such as 未知 fall back to the clear icon; 晴间多云 contains 多云 but
        // still gives clear, so the clear check runs first.
        assertEquals(R.mipmap.ic_weather_clear, page.mapWeatherIcon(null));
        assertEquals(R.mipmap.ic_weather_clear, page.mapWeatherIcon("晴间多云"));
        assertEquals(R.mipmap.ic_weather_partly_cloudy, page.mapWeatherIcon("多云"));
        assertEquals(R.mipmap.ic_weather_wind, page.mapWeatherIcon("台风"));
        assertEquals(R.mipmap.ic_weather_lightning_storm, page.mapWeatherIcon("雷阵雨"));
        assertEquals(R.mipmap.ic_weather_cloudy, page.mapWeatherIcon("阴"));
        assertEquals(R.mipmap.ic_weather_snow, page.mapWeatherIcon("小雪"));
        assertEquals(R.mipmap.ic_weather_smog, page.mapWeatherIcon("霾"));
        assertEquals(R.mipmap.ic_weather_typhoon, page.mapWeatherIcon("浮尘"));
        assertEquals(R.mipmap.ic_weather_clear, page.mapWeatherIcon("未知"));
        // Weekday codes put 周日 at 7; 0 gives 无预测.
        assertEquals("周日", page.toChineseWeekday("7"));
        assertEquals("无预测", page.toChineseWeekday("0"));
    }

    @Test
    public void paymentResultsToastAndTickerStopsOnDestroy() {
        open();
        EventBus.getDefault().post(new PayResultEvent(-2, "cancel"));
        assertEquals("开通会员失败", ShadowToast.getTextOfLatestToast());
        // shownToastCount counts every toast since the test began, not only the one from this
        // event.
        assertEquals(2, ShadowToast.shownToastCount());
        EventBus.getDefault().post(new PayResultEvent(0, "ok"));
        assertEquals("开通会员成功", ShadowToast.getTextOfLatestToast());
        host.pause().stop().destroy();
        // Destroying the host must dispose the page's disposable.
        assertTrue(page.disposable.isDisposed());
    }
}
