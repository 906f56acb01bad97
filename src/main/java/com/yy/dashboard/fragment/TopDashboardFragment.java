/*
 * Shows one live reading on a dashboard page: speed, compass heading or altitude, chosen by the
 * "dashboard_type" argument read in onCreate. initView applies the selected state, registers the
 * orientation listener, fills the page once and starts a one-second RxJava timer whose ticks call
 * updateDashboard on the main thread. Speed and altitude are pulled from the location helper on
 * each tick, while the heading is pushed by the sensor listener. onDestroy unregisters that
 * listener and disposes the timer, which are the two resources the fragment holds.
 */
package com.yy.dashboard.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.yy.base.binding.BaseFragment;
import com.yy.dashboard.R;
import com.yy.dashboard.databinding.FragmentTopDashboardBinding;

import java.util.concurrent.TimeUnit;

import settings.AppSettings;

import app.vip.VipLocationHelper;

import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public class TopDashboardFragment extends BaseFragment<FragmentTopDashboardBinding> {

    /**
     * Set in registerSensor; onDestroy uses it to unregister sensorListener.
     */
    public SensorManager sensorManager;
    /**
     * Subscription created by startTimer and disposed in onDestroy.
     */
    public Disposable disposable;
    public SensorEventListener sensorListener;

    /**
     * Matched by updateDashboard against "real_time_speed", "real_time_position" and
     * "real_time_altitude".
     */
    public String dashboardType;
    /**
     * Passed to setViewsSelected in initView to set the selected state of all four views.
     */
    public Boolean pageSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their null defaults.
        if (getArguments() != null) {
            dashboardType = getArguments().getString("dashboard_type");
            pageSelected = getArguments().getBoolean("page_selected");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The rotation is reloaded and restarted on every resume, so the dial icon animates again
        // after the page comes back.
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotation);
        binding.dashboardIv.setAnimation(rotation);
        binding.dashboardIv.startAnimation(rotation);
    }

    /**
     * Called from initView and then on every timer tick. Each call resets the icon, the left
     * compound drawable and the label for the current type. It writes the value text only for
     * speed and altitude, because the position text comes from the sensor listener.
     */
    public final void updateDashboard() {
        int dashboardIvRes = 0;
        int dashboardDescRes = 0;
        String dashboardDescStr = null;
        // A type matching no case leaves both resource ids at 0 and the label null.
        switch (dashboardType) {
            case "real_time_speed":
                dashboardIvRes = R.drawable.sl_dashboard_speed;
                dashboardDescRes = R.drawable.sl_speed;
                dashboardDescStr = activity.getString(R.string.desc_speed);

                // speed
                boolean isSpeed = AppSettings.getInstance().isSpeedEnabled();
                float speed = VipLocationHelper.getInstance().getSpeed(activity);
                Logger.log("real speed: " + speed);
                // When the helper returns -9999 the previous text stays. Otherwise, if speed is
                // disabled in settings, "0" is shown instead of the reading, so 12.5 becomes "0".
                if (speed != -9999.0F) {
                    binding.dashboardValueTv.setText(isSpeed ? String.valueOf(speed) : String.valueOf(0));
                }
                break;
            case "real_time_position":
                dashboardIvRes = R.drawable.sl_dashboard_position;
                dashboardDescRes = R.drawable.sl_position;
                dashboardDescStr = activity.getString(R.string.desc_position);
                break;
            case "real_time_altitude":
                dashboardIvRes = R.drawable.sl_dashboard_altitude;
                dashboardDescRes = R.drawable.sl_altitude;
                dashboardDescStr = activity.getString(R.string.desc_altitude);
                // altitude
                double altitude = VipLocationHelper.getInstance().getAltitude(activity);
                // Same guard as for speed: -9999 keeps the last altitude on screen.
                if (altitude != -9999.0) {
                    binding.dashboardValueTv.setText(String.valueOf(altitude));
                }
                break;
        }
        binding.dashboardIv.setImageResource(dashboardIvRes);
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), dashboardDescRes, activity.getTheme());
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the minimum size is used to
            // draw the icon at its intrinsic size left of the label.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.dashboardDescTv.setCompoundDrawables(drawable, null, null, null);
        }
        binding.dashboardDescTv.setText(dashboardDescStr);
    }

    @Override
    public void initView() {
        // The page is filled here, and again by the timer's first tick, because interval starts
        // with a zero delay.
        setViewsSelected(pageSelected);
        registerSensor();
        updateDashboard();
        startTimer();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.fragment_top_dashboard;
    }

    /**
     * 监听罗盘
     */
    public final void registerSensor() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports azimuth in degrees in values[0]. Without this sensor no
        // listener is registered, and the position page gets no heading.
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientationSensor == null) {
            return;
        }
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float degree = event.values[0];
                // The listener runs for every page type but writes only on the position page,
                // truncating to whole degrees, so 123.7 shows as "123".
                if (dashboardType.equals("real_time_position")) {
                    binding.dashboardValueTv.setText(String.valueOf((int) degree));
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // SENSOR_DELAY_GAME delivers updates far more often than the one-second timer, so the
        // heading refreshes faster than speed or altitude.
        sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void setViewsSelected(Boolean selected) {
        binding.shadowIv.setSelected(selected);
        binding.dashboardIv.setSelected(selected);
        binding.dashboardValueTv.setSelected(selected);
        binding.dashboardDescTv.setSelected(selected);
    }

    public final void startTimer() {
        // Emits 0, 1, 2, … immediately and then each second. onBackpressureDrop discards ticks the
        // main thread has not consumed yet, and observeOn moves every tick to the main thread so
        // onTick may touch views.
        disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable)-> logError(throwable))
                .doOnNext((value) -> onTick(value))
                .subscribe();
    }

    /**
     * The tick count is ignored; every tick just refreshes the dashboard.
     */
    private void onTick(Long value) throws Exception {
        updateDashboard();
    }

    /**
     * Logs only the localized message, not the stack trace.
     */
    public static void logError(Throwable throwable) throws Exception {
        Logger.log("throwable: " + throwable.getLocalizedMessage());
    }
}
