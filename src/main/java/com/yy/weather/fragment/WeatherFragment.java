/*
 * Shows the current location, the live weather, a four-day forecast, a pressure reading and
 * VIP-gated altitude and accuracy on one screen. Location and live weather are read from the
 * SessionCleaner cache, once in initView and then every second by an RxJava ticker. Each location
 * update with a full address starts an asynchronous AMap forecast query whose result comes back
 * through onWeatherForecastSearched into bindForecast. A pressure sensor listener writes to the
 * status text as readings arrive. EventBus delivers payment and user-update events only between
 * onStart and onStop, and onDestroy stops the ticker and the sensor listener.
 */
package com.yy.weather.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.base.binding.BaseFragment;
import com.yy.weather.R;
import com.yy.weather.databinding.FragmentWeatherBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.vip.VipLocationHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import location.CoordinateFormatter;
import location.SessionCleaner;

import util.ToastUtils2;
import util.Logger;

import io.reactivex.disposables.Disposable;

import event.PayResultEvent;
import event.UserInfoUpdateEvent;

import membership.VipUtils;

/**
 * Registers itself as the AMap weather-search listener, so forecast results from searchWeather
 * come back to onWeatherForecastSearched on this instance.
 */
public class WeatherFragment extends BaseFragment<FragmentWeatherBinding> implements WeatherSearch.OnWeatherSearchListener {
    /**
     * Subscription to the one-second ticker created by startTicker; kept so onDestroy can dispose
     * it.
     */
    public Disposable disposable;
    /** The pressure listener that registerAtmosphereSensor registers and onDestroy unregisters. */
    public SensorEventListener pressureListener;
    /**
     * Live-weather snapshot read once in initView; the icon is chosen from it, while later
     * refreshes read the cache again in updateLiveWeather.
     */
    public LocalWeatherLive liveWeather;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.fragment_weather;
    }

    /**
     * Reacts to payment results posted on EventBus, which only reach this fragment while it is
     * started.
     */
    @Subscribe
    public void onPayResultCallback(PayResultEvent event) {
        // Codes 0, -1 and -2 each show two toasts, one for the payment and one for the membership;
        // any other code is ignored.
        switch (event.getCode()) {
            case 0:
                //支付成功
                ToastUtils2.show(activity, getString(R.string.payment_successful));
                ToastUtils2.show(activity, getString(R.string.successfully_opened_membership));
                break;
            case -1:
                ToastUtils2.show(activity, getString(R.string.payment_failed));
                ToastUtils2.show(activity, getString(R.string.failed_to_activate_membership));
                break;
            case -2:
                ToastUtils2.show(activity, getString(R.string.payment_canceled));
                ToastUtils2.show(activity, getString(R.string.failed_to_activate_membership));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the ticker and unregistering the pressure listener here stop them from
        // touching the binding after the fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        ((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(pressureListener);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshUser(UserInfoUpdateEvent event) {
        VipLocationHelper.getInstance().dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开通会员
        if (VipUtils.isVip()) {
            binding.lockIcon.setVisibility(View.GONE);
            binding.lockText.setVisibility(View.GONE);
            binding.altitudeTv.setVisibility(View.VISIBLE);

            binding.lockLocationIcon.setVisibility(View.GONE);
            binding.lockLocationText.setVisibility(View.GONE);
            binding.accuracyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the @Subscribe handlers run only while the
        // fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        setImmersiveStatusBar(false, binding.titleLayout);

        // 更新位置信息
        updateLocation();
        // 更新天气
        updateLiveWeather();
        // 刷新
        startRefreshAnimation();

        // 定时刷新UI
        startTicker();
        // 大气压
        registerAtmosphereSensor();

        //----------live weather
        liveWeather = SessionCleaner.getInstance().getWeatherLive();
        // With no cached live weather the method returns here, so the weather icon and the four
        // lock click listeners are left unset.
        if (liveWeather == null) {
            return;
        }

        //----------天气图标
        int weatherResId = mapWeatherIcon(liveWeather.getWeather());
        binding.weatherIcon.setImageResource(weatherResId);

        if (VipUtils.isVip()) {
            binding.lockIcon.setVisibility(View.GONE);
            binding.lockText.setVisibility(View.GONE);
            binding.altitudeTv.setVisibility(View.VISIBLE);
        }
        // Tapping either lock view of the altitude row opens the membership dialog; the views are
        // only hidden for members, not detached.
        binding.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OpenVipDlg(getActivity()).show();
            }
        });
        binding.lockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OpenVipDlg(getActivity()).show();
            }
        });

        if (VipUtils.isVip()) {
            binding.lockLocationIcon.setVisibility(View.GONE);
            binding.lockLocationText.setVisibility(View.GONE);
            binding.accuracyTv.setVisibility(View.VISIBLE);
        }
        // The accuracy row has its own pair of lock views with the same dialog behavior.
        binding.lockLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OpenVipDlg(getActivity()).show();
            }
        });
        binding.lockLocationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OpenVipDlg(getActivity()).show();
            }
        });


    }

    /**
     * Runs only while the fragment reports itself visible to the user, so a hidden fragment skips
     * the altitude lookup on each tick.
     */
    public final void updateHaibaWeather() {
        if (getUserVisibleHint()) {
            double altitude = VipLocationHelper.getInstance().getAltitude(activity);
            // -9999 表示海拔不可用
            if (altitude != -9999) {
                binding.altitudeTv.setText(getString(R.string.haiba_weather, String.valueOf(altitude)));
            }
        }


    }

    /**
     * Loads the rotation animation resource; the result is not stored or attached to a view.
     */
    public final void startRefreshAnimation() {
        AnimationUtils.loadAnimation(activity, R.anim.anim_rotation_refresh);
    }

    /**
     * Returns without registering anything when the fragment has no context.
     */
    public final void registerAtmosphereSensor() {
        Context context = getContext();
        if (context == null) return;

        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // Devices without a barometer get a dash instead of a value, and no listener is
        // registered.
        if (sensor != null) {
            sensorManager.registerListener(pressureListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // The sensor reports hectopascals; dividing by ten gives kilopascals, for
                    // example 1013.25 hPa becomes 101.325 kPa before it is formatted.
                    float hpaValue = event.values[0];
                    float kpaValue = hpaValue / 10.0f;
                    binding.weatherStatusTv.setText(activity.getString(R.string.float_atmospher, kpaValue));
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            }, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // 无传感器处理
            binding.weatherStatusTv.setText("-");
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {

    }

    /**
     * Only a success code with a non-null forecast passes data on; every other outcome is just
     * logged, leaving the forecast views as they were.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null) {
                List<LocalDayWeatherForecast> weatherForecasts = localWeatherForecastResult.getForecastResult().getWeatherForecast();
                bindForecast(weatherForecasts);
            } else {
                Logger.log("no result");
            }
        } else {
            Logger.log("error code：" + rCode);
        }
    }

    /**
     * Fills four fixed forecast slots from list indexes 0 to 3, so the list must hold at least
     * four entries or list.get throws IndexOutOfBoundsException.
     */
    public final void bindForecast(List<LocalDayWeatherForecast> list) {
        // Item1 (索引 0)
        LocalDayWeatherForecast item1 = list.get(0);
        String item1_Week = toChineseWeekday(item1.getWeek());  // 转中文
        binding.weedItem1.setText(item1_Week);

        String item1Date = item1.getDate();
        // Takes characters at indexes 5 and 6 as the month and everything from index 8 as the day,
        // which fits a date written as yyyy-MM-dd.
        String item1M = item1Date.substring(5, 7);        // 截取月
        String item1D = item1Date.substring(8);           // 截取日
        binding.dataItem1.setText(activity.getString(R.string.date_item, item1M, item1D));

        int item1WeatherId = mapWeatherIcon(item1.getDayWeather());
        binding.ivItem1.setImageResource(item1WeatherId);
        String dayTempItem1 = item1.getDayTemp();
        String nightTempItem1 = item1.getNightTemp();
        // The string resource receives the night temperature first and the day temperature second.
        binding.temperatureItem1.setText(getString(R.string.dayandnight_temperrature, nightTempItem1, dayTempItem1));


        // ============= Item2 (索引 1)  ===================
        LocalDayWeatherForecast item2 = list.get(1);
        String item2_Week = toChineseWeekday(item2.getWeek());  // 转中文
        binding.weedItem2.setText(item2_Week);

        String item2Date = item2.getDate();
        String item2M = item2Date.substring(5, 7);        // 截取月
        String item2D = item2Date.substring(8);           // 截取日
        binding.dataItem2.setText(getString(R.string.date_item, item2M, item2D));

        int item2WeatherId = mapWeatherIcon(item2.getDayWeather());
        binding.ivItem2.setImageResource(item2WeatherId);
        String dayTempItem2 = item2.getDayTemp();
        String nightTempItem2 = item2.getNightTemp();
        binding.temperatureItem2.setText(getString(R.string.dayandnight_temperrature, nightTempItem2, dayTempItem2));

        // ============= Item3 (索引 2)  ===================
        LocalDayWeatherForecast item3 = list.get(2);
        String item3_Week = toChineseWeekday(item3.getWeek());  // 转中文
        binding.weedItem3.setText(item3_Week);

        String item3Date = item3.getDate();
        String item3M = item3Date.substring(5, 7);        // 截取月
        String item3D = item3Date.substring(8);           // 截取日
        binding.dataItem3.setText(getString(R.string.date_item, item3M, item3D));

        int item3WeatherId = mapWeatherIcon(item3.getDayWeather());
        binding.ivItem3.setImageResource(item3WeatherId);
        String dayTempItem3 = item3.getDayTemp();
        String nightTempItem3 = item3.getNightTemp();
        binding.temperatureItem3.setText(getString(R.string.dayandnight_temperrature, nightTempItem3, dayTempItem3));

        // ============= Item4 (索引 3)  ===================
        LocalDayWeatherForecast item4 = list.get(3);
        String item4_Week = toChineseWeekday(item4.getWeek());  // 转中文
        binding.weedItem4.setText(item4_Week);

        String item4Date = item4.getDate();
        String item4M = item4Date.substring(5, 7);        // 截取月
        String item4D = item4Date.substring(8);           // 截取日
        binding.dataItem4.setText(getString(R.string.date_item, item4M, item4D));

        int item4WeatherId = mapWeatherIcon(item4.getDayWeather());
        binding.ivItem4.setImageResource(item4WeatherId);
        String dayTempItem4 = item4.getDayTemp();
        String nightTempItem4 = item4.getNightTemp();
        binding.temperatureItem4.setText(getString(R.string.dayandnight_temperrature, nightTempItem4, dayTempItem4));
    }

    /**
     * interval(0, 1, SECONDS) emits immediately and then once a second on the main thread; retry()
     * resubscribes after an upstream error, and each tick calls onTick.
     */
    public final void startTicker() {
        disposable = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .doOnError(e -> logThrowable(e))
                .doOnNext(this::onTick)
                .subscribe();
    }

    /**
     * Logs only the localized message of the error.
     */
    public static void logThrowable(Throwable e) throws Exception {
        Logger.log("throwable: " + e.getLocalizedMessage());
    }

    /**
     * Each tick rereads location and live weather from the cache, and through updateLocation may
     * start a new forecast query, so a full address causes one network search per second.
     */
    private void onTick(Long tick) throws Exception {
        updateLocation();
        updateLiveWeather();
    }


    /**
     * Maps the forecast's weekday string "1" to "7" onto Monday to Sunday labels; any other value
     * gives the no-forecast label, and a null value makes the switch throw NullPointerException.
     */
    public final String toChineseWeekday(String week) {
        switch (week) {
            case "1":
                return "周一";
            case "2":
                return "周二";
            case "3":
                return "周三";
            case "4":
                return "周四";
            case "5":
                return "周五";
            case "6":
                return "周六";
            case "7":
                return "周日";
            default:
                return "无预测";
        }
    }

    /**
     * Reads the cached location and writes accuracy, coordinates and address; a missing location
     * leaves every view unchanged.
     */
    public void updateLocation() {
        AMapLocation location = SessionCleaner.getInstance().getLocation();
        if (location == null) return;

        float accuracy = location.getAccuracy();
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        // 海拔
        updateHaibaWeather();

        // 精度
        if (accuracy != 0) {
            // Zero accuracy, longitude or latitude is treated as absent, so the view keeps its
            // previous text.
            binding.accuracyTv.setText(activity.getString(R.string.accuracy, accuracy));
        }

        if (longitude != 0) {
            // 经度
            String longitudeText = CoordinateFormatter.format(getContext(), longitude, 1);
            binding.longitudeUnitTv.setText(longitudeText.substring(0, 2));
            binding.longitudeTv.setText(longitudeText.substring(2));
        }

        if (latitude != 0) {
            // 纬度
            String latitudeText = CoordinateFormatter.format(getContext(), latitude, 0);
            binding.latitudeUnitTv.setText(latitudeText.substring(0, 2));
            binding.latitudeTv.setText(latitudeText.substring(2));
        }

        // 省市区
        String province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();
        // 天气
        if (province != null && city != null && district != null) {
            // The address is shown and the forecast searched only when province, city and district
            // are all non-null; the city name is the search key.
            binding.addressTv.setText(getString(R.string.dizhi_weather, province, city, district));

            searchWeather(city);
        }


        // Repeats the membership check made in initView and onResume, so members also get the
        // unlocked views on every tick.
        if (VipUtils.isVip()) {
            binding.lockIcon.setVisibility(View.GONE);
            binding.lockText.setVisibility(View.GONE);
            binding.altitudeTv.setVisibility(View.VISIBLE);

            binding.lockLocationIcon.setVisibility(View.GONE);
            binding.lockLocationText.setVisibility(View.GONE);
            binding.accuracyTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a new forecast query and search object on each call; if the search object cannot be
     * created, the exception is printed and no search runs.
     */
    public final void searchWeather(String city) {
        // 天气预报查询
        WeatherSearchQuery forecastQuery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        WeatherSearch weatherSearch = null;
        try {
            weatherSearch = new WeatherSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (weatherSearch != null) {
            weatherSearch.setOnWeatherSearchListener(this);
            weatherSearch.setQuery(forecastQuery);
            // Results arrive asynchronously in onWeatherForecastSearched because this fragment was
            // set as the listener.
            weatherSearch.searchWeatherAsyn();
        }
    }

    /**
     * Each field is written only when non-null, so a missing value keeps whatever the view showed
     * before.
     */
    public final void updateLiveWeather() {
        LocalWeatherLive weatherLive = SessionCleaner.getInstance().getWeatherLive();
        if (weatherLive == null) return;

        String temperature = weatherLive.getTemperature();
        if (temperature != null) {
            binding.temperatureTv.setText(activity.getString(R.string.temperature_value, temperature));
        }
        // 风向
        String windDirection = weatherLive.getWindDirection();
        if (windDirection != null) {
            binding.windDirectionTv.setText(activity.getString(R.string.wind_direction_value, windDirection));
        }

        // 湿度
        String humidity = weatherLive.getHumidity();
        if (humidity != null) {
            binding.humidityTv.setText(String.format(getString(R.string.humidity_value), humidity));
        }

        // 风力
        String windPower = weatherLive.getWindPower();
        if (windPower != null) {
            // Wind power is shown as the raw string, without a format resource.
            binding.windRatingTv.setText(windPower);
        }
    }

    /**
     * Picks an icon by testing the description against localized keywords in a fixed order; the
     * first match wins, and null or no match gives the clear icon.
     */
    public final int mapWeatherIcon(String weather) {
        int weatherResId = R.mipmap.ic_weather_clear;
        if (weather == null) return weatherResId;
        if (weather.contains(getString(R.string.weather_clear1))) {
            weatherResId = R.mipmap.ic_weather_clear;
        } else if (weather.contains(getString(R.string.weather_partly_cloudy1))) {
            weatherResId = R.mipmap.ic_weather_partly_cloudy;
        } else if (weather.contains(getString(R.string.weather_wind1))) {
            weatherResId = R.mipmap.ic_weather_wind;
        } else if (weather.contains(getString(R.string.weather_thunder1)) && weather.contains(getString(R.string.weather_rain1))) {
            weatherResId = R.mipmap.ic_weather_lightning_storm;
        } else if (weather.contains(getString(R.string.weather_rain1))) {
            weatherResId = R.mipmap.ic_weather_rain;
        } else if (weather.contains(getString(R.string.weather_typhoon1))) {
            weatherResId = R.mipmap.ic_weather_typhoon;
        } else if (weather.contains(getString(R.string.weather_cloudy1))) {
            weatherResId = R.mipmap.ic_weather_cloudy;
        } else if (weather.contains(getString(R.string.weather_snow1))) {
            weatherResId = R.mipmap.ic_weather_snow;
        } else if (weather.contains(getString(R.string.weather_smog1))) {
            weatherResId = R.mipmap.ic_weather_smog;
        } else if (weather.contains(getString(R.string.weather_dust))) {
            weatherResId = R.mipmap.ic_weather_typhoon;
        }
        return weatherResId;
    }
}
