/*
 * Drives a dashboard screen that shows steps, weather, position, altitude, speed and compass
 * heading, and refreshes most of them from a one-second timer started in onResume.
 * startStepService binds and starts StepService. Once connected, the reply messenger is sent to
 * the service every 500 ms, and its step replies reach StepMessageCallback, which updates the step
 * view. refreshWeatherDisplay reads weather and location from the SessionCleaner singleton and
 * speed and altitude from VipLocationHelper, folding each valid reading into running sums held in
 * fields. The click listeners request permissions through PermissionHelper, and callbacks return
 * through the static forward methods; onDestroy releases the sensor, both timers and the binding.
 */
package com.yy.dashboard.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.base.BaseApplication;
import com.yy.base.binding.BaseFragment;
import com.yy.dashboard.R;
import com.yy.dashboard.databinding.FragmentDashboardBinding;
import com.yy.dashboard.service.StepService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.vip.VipLocationHelper;

import io.reactivex.Flowable;

import settings.AppSettings;
import settings.PermissionUtils;
import settings.StepConfig;
import settings.StepFormatter;

import util.Logger;
import util.ToastUtils2;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import event.PayResultEvent;
import event.UserInfoUpdateEvent;

import record.StepResult;

import counter.StepCounter;

import location.CoordinateFormatter;
import location.SessionCleaner;

import membership.VipUtils;

import permission.PermissionHelper;

import storage.StepStorage;

import callback.FragmentPermissionCallback;
import callback.CameraPermissionCallback;
import callback.SpeedGaugePermissionCallback;
import callback.AltitudeGaugePermissionCallback;
import callback.LocationPermissionCallback;
import com.yy.location_camera.ui.CameraXActivity;
import utils.InputUtils;

public class DashboardFragment extends BaseFragment<FragmentDashboardBinding> {
    /**
     * The one-second UI timer from startRefreshTimer; it is disposed before a restart and again in
     * onDestroy.
     */
    public Disposable refreshSubscription;
    /**
     * Rebuilt on each 500 ms tick from the binder the service returned; every message to the
     * service goes through it.
     */
    public Messenger serviceMessenger;
    /**
     * Sent to the service as msg.replyTo so it can post step counts back; the Handler is built
     * during field initialisation, so it uses the Looper of the thread that constructs the
     * fragment.
     */
    public final Messenger replyMessenger = new Messenger(new Handler(new StepMessageCallback()));

    /**
     * Kept so onDestroy can unregister the same listener object that registerSensorListener
     * registered.
     */
    public SensorEventListener sensorListener;
    /**
     * Angle in degrees the dial ended at; the next animation starts from here so the dial does not
     * snap back to 0.
     */
    public float lastRotation = 0f;
    /**
     * Holds the highest speed seen, and is saved through AppSettings.setMaxSpeed.
     */
    public float maxSpeed;
    public SensorManager sensorManager;
    /**
     * Holds the result of bindService; onDestroy unbinds only while this is true and clears it
     * afterwards.
     */
    public boolean serviceBound;
    public long speedSampleCount;
    /**
     * speedSum and speedSampleCount add up speed samples. The average is their quotient: 3.0 + 5.0
     * over 2 samples gives 4.0.
     */
    public float speedSum;
    /**
     * altitudeSum and altitudeSampleCount add up getAltitude readings, which are shown in
     * averageHeightTv.
     */
    public double altitudeSum = 0;
    public long altitudeSampleCount;
    /**
     * Latch set on the first successful pass through startStepService and not reset in this class,
     * so later permission grants do not bind or start the service again.
     */
    public boolean stepServiceStarting;
    /**
     * Used by bindService in startStepService and by unbindService in onDestroy, which then sets
     * it to null.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @SuppressLint("CheckResult")
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Every 500 ms hand the reply messenger to the step service.
            serviceSubscription = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .onBackpressureDrop()
                    .doOnError(throwable -> Logger.log("throwable: " + throwable.getLocalizedMessage()))
                    .doOnNext(aLong -> {
                        serviceMessenger = new Messenger(service);
                        // Message code 0 carrying replyTo; StepMessageCallback reads only replies
                        // whose what is 1.
                        Message msg = Message.obtain(null, 0);
                        msg.replyTo = replyMessenger;
                        try {
                            // A failed send is only printed; the interval keeps ticking, so the
                            // next tick tries again.
                            serviceMessenger.send(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).subscribe();
        }
        // Nothing is cleared here; serviceSubscription stays active until onDestroy disposes it.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @SuppressLint("CheckResult")
    public final void setupPermissionButton() {
        binding.refreshIv.setOnClickListener(view ->
                PermissionHelper.with(this).permission(
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                        .permission(Manifest.permission.BODY_SENSORS)
                        .request(new FragmentPermissionCallback(DashboardFragment.this)));
    }

    public final void startStepService() {
        // Three checks in order: location services enabled, then both activity recognition and
        // body sensors granted; any failure returns silently, and a later grant can call this
        // again.
        if (!PermissionUtils.checkLocationEnabled(activity)) return;
        if (!PermissionHelper.hasPermissions(activity,
                Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.BODY_SENSORS)) return;

        // Repeated calls from initView and the permission handlers bind and start the service at
        // most once.
        if (!stepServiceStarting) {
            stepServiceStarting = true;
            Intent intent = new Intent(activity, StepService.class);
            // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then starts the
            // 500 ms messenger timer.
            serviceBound = activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            // Also started through the application context, not only bound, so it can outlive the
            // binding; Android expects a service started this way to call startForeground shortly
            // after.
            ContextCompat.startForegroundService(BaseApplication.getAppContext(), intent);
        }
    }

    /**
     * Delivered by EventBus only between onStart and onStop. Code 0 shows the success toasts, -1
     * failure and -2 cancellation, each followed by a membership message; any other code shows
     * nothing.
     */
    @Subscribe
    public void onPayResultCallback(PayResultEvent event){
        switch (event.getCode()){
            case 0:
                ToastUtils2.show(activity, getString(R.string.payment_successful));
                ToastUtils2.show(activity, getString(R.string.successfully_opened_membership));
                break;
            case -1:
                ToastUtils2.show(activity,getString(R.string.payment_failed));
                ToastUtils2.show(activity,getString(R.string.failed_to_activate_membership));
                break;
            case -2:
                ToastUtils2.show(activity,getString(R.string.payment_canceled));
                ToastUtils2.show(activity,getString(R.string.failed_to_activate_membership));
                break;
        }
    }

    /**
     * Fills each view from cached data, wires listeners and the sensor, then picks which address
     * and altitude views are visible; onResume repeats the visibility checks so they follow
     * permission and VIP changes.
     */
    @Override
    public void initView() {
        setImmersiveStatusBar(false,binding.titleFl);
        startStepService();
        updateHumidity();
        setupPermissionButton();
        refreshWeatherDisplay();
        loadStepCount();
        updateLocation();
        setupClickListeners();
        registerSensorListener();
        // checkPermission tests the named package, not this fragment's context; without fine
        // location, the address text is hidden and its placeholder view shown.
        if (getContext().getPackageManager().checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                "com.pelrara.compasss") != PackageManager.PERMISSION_GRANTED) {
            binding.dizhiDashboard.setVisibility(View.GONE);
            binding.dizhiDashboardZhanshi.setVisibility(View.VISIBLE);
        }else {
            binding.dizhiDashboard.setVisibility(View.VISIBLE);
            binding.dizhiDashboardZhanshi.setVisibility(View.GONE);
        }

        binding.intophoneDashboard.setOnClickListener(new CameraEntryClickListener(this));

        binding.dashboardTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title opens the membership dialog whether or not the user is already VIP.
                new OpenVipDlg(getActivity()).show();
            }
        });
        // VIP users see the numeric altitude in shuzhihaiba; everyone else sees haibasuo in its
        // place.
        if (VipUtils.isVip()){
            binding.haibasuo.setVisibility(View.GONE);
            binding.shuzhihaiba.setVisibility(View.VISIBLE);
        }else {
            binding.haibasuo.setVisibility(View.VISIBLE);
            binding.shuzhihaiba.setVisibility(View.GONE);
        }
    }

    public final void setupClickListeners() {
        binding.shishisuduYibiaopan.setOnClickListener(new SpeedGaugeClickListener(this));

        binding.shishihaibaYibiaopan.setOnClickListener(new AltitudeGaugeClickListener(this));
    }

    /**
     * Both location permissions in the list open the VIP dialog, and both step permissions start
     * the service; isAllGranted is not read, so a partial grant can trigger either branch or both.
     */
    private void handlePermissionResult(List<String> permissions, boolean isAllGranted) {
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new OpenVipDlg(getActivity()).show();
        }
        if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) &&
                permissions.contains(Manifest.permission.BODY_SENSORS)) {
            startStepService();
        }
    }

    /**
     * Static bridge from outside callbacks to the private handler; the raw List is passed on
     * without a type check.
     */
    public static void forwardPermissionResult(DashboardFragment fragment, List permissions, boolean isAllGranted) {
        fragment.handlePermissionResult(permissions, isAllGranted);
    }

    /**
     * Lets the static nested listeners read the fragment's activity field.
     */
    public static FragmentActivity getHostActivity(DashboardFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.fragment_dashboard;
    }

    @SuppressLint("StringFormatInvalid")
    public final void updateHumidity() {
        LocalWeatherLive weather = SessionCleaner.getInstance().getWeatherLive();
        if (weather == null) return;
        String humidity = weather.getHumidity();
        if (humidity == null) return;
        binding.atmosphericPressureValueTv.setText(
                String.format(getString(R.string.dashboard), humidity));
    }

    public final void updateAltitudeAverage() {
        // Returns while the fragment is not the visible page, so the mean counts only readings
        // taken while it is shown.
        if (!getUserVisibleHint()) return;
        double altitude = VipLocationHelper.getInstance().getAltitude(activity);
        // A reading of -9999 is skipped for both the live text and the mean.
        if (altitude != -9999) {
            binding.shuzhihaiba.setText(String.valueOf(altitude));
        }
        altitude = VipLocationHelper.getInstance().getAltitude(activity);
        if (altitude != -9999) {
            // Running mean: readings 100.0 then 110.0 give altitudeSum 210.0 over 2 samples, shown
            // as 105.0 through float_value.
            altitudeSum += altitude;
            altitudeSampleCount++;
            binding.averageHeightTv.setText(
                    activity.getString(R.string.float_value, altitudeSum / altitudeSampleCount));
        }
    }

    public final void updateLocation() {
        // Returns when the fragment is detached or no location is cached.
        if (getContext() == null) return;
        AMapLocation loc = SessionCleaner.getInstance().getLocation();
        if (loc == null) return;
        double longitude = loc.getLongitude();
        double latitude = loc.getLatitude();


        // A coordinate of exactly 0 leaves the old text in place. The formatted string is split
        // after its first two characters into the two arguments of longitude_latitude_value, so it
        // needs at least two characters.
        if (longitude != 0) {
            // Longitude is formatted with flag 1 and latitude below with flag 0.
            String longitudeText = CoordinateFormatter.format(getContext(), longitude, 1);
            if (longitudeText != null && !longitudeText.isEmpty()) {
                binding.longtitude.setText(getString(com.yy.location_camera.R.string.longitude_latitude_value,
                        longitudeText.substring(0, 2), longitudeText.substring(2)));
            }
        }
        if (latitude != 0) {
            String latitudeText = CoordinateFormatter.format(getContext(), latitude, 0);
            if (latitudeText != null && !latitudeText.isEmpty()) {
                String label = latitudeText.substring(0, 2);
                String value = latitudeText.substring(2);
                binding.latitude1.setText(getString(com.yy.location_camera.R.string.longitude_latitude_value, label, value));
            }
        }
        String province = loc.getProvince();
        String city = loc.getCity();
        // The address line is written only when province and city are both present.
        if (province != null && city != null) {
            binding.dizhiDashboard.setText(getString(R.string.dizhi, province, city));
        }
    }

    public final void loadStepCount() {
        // Reads the stored count once, using the StepConfig singleton; a null result leaves the
        // view as it is.
        StepCounter counter = new StepCounter(activity.getApplicationContext());
        StepResult result = counter.readSteps(StepConfig.getInstance());
        if (result != null) {
            String stepStr = result.getSteps();
            Logger.log("steps" + stepStr);
            // Integer.parseInt throws unless the step string is a decimal integer, and it also
            // throws on null.
            showStepCount(StepFormatter.format(Integer.parseInt(stepStr)));
        }
    }

    public void showStepCount(String stepCount) {
        // StepMessageCallback can call this too, so a null binding is skipped instead of
        // dereferenced.
        if (binding != null) {
            binding.mileageAheadValueTv.setText(stepCount);
        }
    }

    /**
     * Ticks immediately and then every second; the views are updated on the main thread.
     */
    @SuppressLint("CheckResult")
    public final void startRefreshTimer() {
        // Only one refresh timer may run; onResume can be called repeatedly.
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
        // Ticks are produced on the io scheduler; onBackpressureDrop discards ticks that arrive
        // while the main thread is still busy with the previous refresh.
        refreshSubscription = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.log("throwable: " + throwable.getLocalizedMessage()))
                .doOnNext(aLong -> {
                    refreshWeatherDisplay();
                })
                .subscribe();
    }

    public void refreshWeatherDisplay() {
        // Called once per tick and skipped while hidden. Stored max and average speed are shown
        // first when nonzero, so values saved earlier appear before any new reading.
        if (!getUserVisibleHint()) return;

        LocalWeatherLive weather = SessionCleaner.getInstance().getWeatherLive();
        if (weather != null && weather.getTemperature() != null) {
            binding.temperatureValueTv.setText(
                    activity.getString(R.string.temperature_value1, weather.getTemperature()));
        }
        // sync runs before the max and average speed are read back from AppSettings below.
        AppSettings.getInstance().sync();
        updateAltitudeAverage();

        float speed = VipLocationHelper.getInstance().getSpeed(activity);
        // The field is reloaded from settings each tick, so the saved value, not the field,
        // carries the maximum between ticks.
        maxSpeed = AppSettings.getInstance().getMaxSpeed();
        float averageSpeed = AppSettings.getInstance().getAverageSpeed();

        if (maxSpeed != 0) {
            binding.maxSpeedValueTv.setText(
                    activity.getString(R.string.float_value, maxSpeed));
        }
        if (averageSpeed != 0) {
            binding.averageSpeedValueTv.setText(
                    activity.getString(R.string.float_value, averageSpeed));
        }

        // A speed of -9999 is skipped. Otherwise, with a saved max of 4.0 and a speed of 6.0, the
        // max becomes 6.0 and is saved. The average uses only this instance's samples and
        // overwrites the saved average.
        if (speed != -9999) {
            maxSpeed = Math.max(speed, maxSpeed);
            AppSettings.getInstance().setMaxSpeed(maxSpeed);
            speedSum += speed;
            speedSampleCount++;
            float average = speedSum / speedSampleCount;
            AppSettings.getInstance().setAverageSpeed(average);
            binding.averageSpeedValueTv.setText(
                    activity.getString(R.string.float_value, average));
            binding.maxSpeedValueTv.setText(
                    activity.getString(R.string.float_value, maxSpeed));
        }

        // Same humidity text as updateHumidity, redrawn on each tick.
        if (weather != null) {
            String humidity = weather.getHumidity();
            if (humidity != null) {
                binding.atmosphericPressureValueTv.setText(
                        activity.getString(R.string.dashboard, humidity));
            }
        }

        // Position and address are redrawn on every tick as well.
        updateLocation();
    }

    public final void registerSensorListener() {
        // Uses the TYPE_ORIENTATION sensor, whose values[0] is the azimuth in degrees; without
        // that sensor no listener is created and sensorListener stays null.
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        if (orientationSensor == null) return;

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float azimuth = event.values[0];
                // The azimuth is truncated for the text, so 123.8 shows as 123.
                binding.shuzhifangwei.setText(
                        getString(R.string.fagnwei, String.valueOf((int) azimuth)));

                // Turn the compass dial against the azimuth.
                float rotation = -azimuth;
                // Pivots at half width and half height, the centre of the view. Angles are used
                // with no wrap at 360, so moving from azimuth 10 to 350 animates from -10 to -350
                // degrees.
                RotateAnimation animation = new RotateAnimation(
                        lastRotation, rotation,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                // Every event starts a new 200 ms animation from lastRotation, replacing the one
                // already running.
                animation.setDuration(200);
                binding.bgFangweiDashboard.startAnimation(animation);
                lastRotation = rotation;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        // With no Handler given, events arrive on the main thread, which is why the listener can
        // set views directly.
        sensorManager.registerListener(sensorListener, orientationSensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (serviceSubscription != null && !serviceSubscription.isDisposed()) {
            serviceSubscription.dispose();
        }
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
        // Unbinding a connection that was never bound throws, so serviceBound is checked first.
        if (activity != null && serviceBound) {
            activity.unbindService(serviceConnection);
            serviceBound = false;
        }
        serviceConnection = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so both @Subscribe methods run only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onRefreshUser(UserInfoUpdateEvent userRefreshEvent){
        // A user info update closes any dialog that VipLocationHelper is showing.
        VipLocationHelper.getInstance().dismissDialog();
    }
    @Override
    public void onResume() {
        super.onResume();
        startRefreshTimer();

        if (getContext().getPackageManager().checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                "com.pelrara.compasss") != PackageManager.PERMISSION_GRANTED) {
            binding.dizhiDashboard.setVisibility(View.GONE);
            binding.dizhiDashboardZhanshi.setVisibility(View.VISIBLE);
        }else {
            binding.dizhiDashboard.setVisibility(View.VISIBLE);
            binding.dizhiDashboardZhanshi.setVisibility(View.GONE);
        }

        if (VipUtils.isVip()){
            binding.haibasuo.setVisibility(View.GONE);
            binding.shuzhihaiba.setVisibility(View.VISIBLE);
        }else {
            binding.haibasuo.setVisibility(View.VISIBLE);
            binding.shuzhihaiba.setVisibility(View.GONE);
        }
    }

    /**
     * Only what == 1 is used: the count is read from the bundle under the current step key, saved
     * under that key and shown formatted; a null key drops it. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    public class StepMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String key = AppSettings.getStepKey();
                if (key != null) {
                    // Bundle.getInt returns 0 when the key is absent.
                    int stepCount = msg.getData().getInt(key);
                    StepStorage.saveStepCount(key, stepCount);
                    showStepCount(StepFormatter.format(stepCount));
                }
            }
            return false;
        }
    }

    /**
     * The 500 ms messenger timer set in onServiceConnected and disposed in onDestroy.
     */
    public Disposable serviceSubscription;

    /**
     * Click handler for shishisuduYibiaopan. It requests location and step permissions and ignores
     * taps that InputUtils.isFastClick reports.
     */
    public static class SpeedGaugeClickListener implements View.OnClickListener {
        /**
         * Fragment whose activity and startStepService the listener uses.
         */
        public final DashboardFragment fragment;

        public SpeedGaugeClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Same rule as the fragment's handler: both location permissions in the list open the VIP
         * dialog, and both step permissions start the service.
         */
        private void handlePermissionResult(List<String> permissions, boolean isAllGranted) {
            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                new OpenVipDlg(fragment.getActivity()).show();
            }
            if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) && permissions.contains(Manifest.permission.BODY_SENSORS)) {
                fragment.startStepService();
            }
        }

        @Override
        public void onClick(View view) {
            if (InputUtils.isFastClick(view)) {

                return;
            }
            PermissionHelper.with(fragment).permission(
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                    .permission(Manifest.permission.BODY_SENSORS)
                    .request(new SpeedGaugePermissionCallback(this));
        }

        /**
         * Static path from outside callbacks into the private handler.
         */
        public static void forwardPermissionResult(SpeedGaugeClickListener listener, List permissions, boolean isAllGranted) {
            listener.handlePermissionResult(permissions, isAllGranted);
        }
    }

    /**
     * Click handler for shishihaibaYibiaopan. It makes the same request as SpeedGaugeClickListener but
     * does not filter fast clicks.
     */
    public static class AltitudeGaugeClickListener implements View.OnClickListener {
        /**
         * Fragment whose activity and startStepService the listener uses.
         */
        public final DashboardFragment fragment;

        public AltitudeGaugeClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Unlike SpeedGaugeClickListener, the VIP dialog opens only for non-VIP users.
         */
        private void handlePermissionResult(List<String> permissions, boolean isAllGranted) {
            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    && permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && !VipUtils.isVip()) {
                new OpenVipDlg(fragment.getActivity()).show();
            }
            if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) && permissions.contains(Manifest.permission.BODY_SENSORS)) {
                fragment.startStepService();
            }
        }

        @Override
        public void onClick(View view) {

            PermissionHelper.with(fragment).permission(
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                    .permission(Manifest.permission.BODY_SENSORS)
                    .request(new AltitudeGaugePermissionCallback(this));
        }

        /**
         * Static path from outside callbacks into the private handler.
         */
        public static void forwardPermissionResult(AltitudeGaugeClickListener listener, List permissions, boolean isAllGranted) {
            listener.handlePermissionResult(permissions, isAllGranted);
        }
    }

    /**
     * Opening the camera takes a chain of requests: a tap asks for location with
     * LocationPermissionCallback, requestCameraPermission asks for CAMERA with
     * CameraPermissionCallback, and handleCameraAccess opens CameraXActivity for VIP users or the
     * membership dialog for others.
     */
    public static class CameraEntryClickListener implements View.OnClickListener {
        public final DashboardFragment fragment;

        public CameraEntryClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        private void handleCameraAccess(List<String> permissions, boolean isAllGranted) {
            // Only isAllGranted matters here; any refusal ends the chain silently and the list is
            // ignored.
            if (!isAllGranted) {
                return;
            }
            if (VipUtils.isVip()) {
                // The host activity, read through getHostActivity, is the intent's context.
                fragment.startActivity(new Intent(DashboardFragment.getHostActivity(fragment), CameraXActivity.class));
            } else {
                new OpenVipDlg(fragment.getActivity()).show();
            }
        }

        private void requestCameraPermission(List<String> permissions, boolean isAllGranted) {
            // A camera request is made only after every location permission has been granted.
            if (!isAllGranted) {
                return;
            }
            PermissionHelper.with(fragment).permission(
                            Manifest.permission.CAMERA)
                    .request(new CameraPermissionCallback(this));
        }

        @Override
        public void onClick(View view) {
            PermissionHelper.with(fragment).permission(
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(new LocationPermissionCallback(this));
        }

        /**
         * Static path into handleCameraAccess, the last step of the chain.
         */
        public static void forwardCameraAccess(CameraEntryClickListener listener, List permissions, boolean isAllGranted) {
            listener.handleCameraAccess(permissions, isAllGranted);
        }

        /**
         * Static path into requestCameraPermission, the middle step of the chain.
         */
        public static void forwardCameraPermission(CameraEntryClickListener listener, List permissions, boolean isAllGranted) {
            listener.requestCameraPermission(permissions, isAllGranted);
        }
    }
}
