/*
 * Hosts the main screen: a three-page pager of DashboardFragment, WeatherFragment and
 * SettingFragment, switched by a custom tab bar rather than swipes, plus live weather lookup from
 * location fixes and account logout. Tab clicks start permission requests, and their callback
 * classes reach back into the private handlers through the static dispatch methods. Those handlers
 * switch pages or init and start the SessionCleaner. Location fixes arrive in onLocationChanged,
 * which stores them and searches weather for the fix's city until one live result has been saved
 * in onWeatherLiveSearched. The liveWeatherLoaded and permissionHandled flags are the state these
 * callbacks share.
 */
package com.pelrara.compasss.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrara.compasss.R;
import com.pelrara.compasss.SettingFragment;
import com.pelrara.compasss.databinding.ActivityMainBinding;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.base.adapter.ViewPagerAdapter;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppPrefs;
import com.yy.base.utils.AppState;
import com.yy.dashboard.fragment.DashboardFragment;
import com.yy.location_camera.ui.CameraXActivity;
import com.yy.weather.fragment.WeatherFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.AllPermissionsCallback;
import callback.CameraPermissionCallback;
import callback.LocationPermissionCallback;
import callback.LocationTabPermissionCallback;
import callback.ResumePermissionCallback;
import callback.StartLocationCallback;

import account.AccountView;

import utils.AccountCleaner;
import util.Logger;
import util.ToastUtils2;

import helper.GeoUtils;
import membership.VipUtils;

import permission.PermissionHelper;

import utils.CacheCleaner;
import storage.DatabaseDeleter;

import location.SessionCleaner;
import settings.AppSettings;
import album.AlbumPathProvider;
import router.RouterHelper;

/**
 * Registered with the router under /app/main_activity, the path SplashActivity navigates to after
 * a successful login.
 */
@Route(path = "/app/main_activity")
public class MainActivity extends BaseActivity implements WeatherSearch.OnWeatherSearchListener, AMapLocationListener, AccountView {
    public ActivityMainBinding binding;
    /**
     * Time in ms of the last back press that showed the exit tip; starting at 0 means the first
     * press always shows the tip.
     */
    public long lastBackPressTime = 0;
    /**
     * Set once a live weather result is saved; while false, every location fix with a known city
     * starts another weather search.
     */
    public boolean liveWeatherLoaded;
    /**
     * Set by onLocationPermissionResult whatever the outcome; while false, onResume keeps asking
     * for permissions whenever location is already granted.
     */
    public boolean permissionHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned first, since every setup call below reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupWindow();
        setupViewPager();
        initTabs();
        updatePrivacy();
        // The key defaults to true, so until the top icon is tapped once the pager stays hidden
        // behind the header and the second to fifth tabs are disabled.
        if (AppPrefs.getInstance().getBoolean("KEY_SHOULD_STEER", true)){
            binding.viewPager.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.secondTabLayout.setEnabled(false);
            binding.thirdTabLayout.setEnabled(false);
            binding.fourthTabLayout.setEnabled(false);
            binding.fifthTabLayout.setEnabled(false);
            binding.firstTabLayout.setVisibility(View.INVISIBLE);
        }else {
            // show the VIP dialog when the server enables it and the user is not VIP
            if (AppState.getAppConfig().getConfigVo().getVipPageState() != 0 && !VipUtils.isVip()) {
                new OpenVipDlg(this).show();
            }
        }
        // Leaves the header mode by restoring the pager and tabs and storing false, so later
        // launches skip the header, then offers the VIP dialog under the same condition as the
        // else branch.
        binding.topIcon.setOnClickListener(v -> {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.secondTabLayout.setEnabled(true);
            binding.thirdTabLayout.setEnabled(true);
            binding.fourthTabLayout.setEnabled(true);
            binding.fifthTabLayout.setEnabled(true);
            binding.firstTabLayout.setVisibility(View.VISIBLE);
            AppPrefs.getInstance().putBoolean("KEY_SHOULD_STEER", false);
            if (AppState.getAppConfig().getConfigVo().getVipPageState() != 0 && !VipUtils.isVip()) {
                new OpenVipDlg(this).show();
            }
        });
        // Runs after the content is set; the layout flag lays content out as if the navigation bar
        // were hidden.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
    @Override
    public void onDestroy() {
        // Stops the SessionCleaner that the permission handlers may have started, before the
        // activity is torn down.
        SessionCleaner.getInstance().stop();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back key-down and returns true, so the default handling in
        // super.onKeyDown is skipped and handleBackPress decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A non-zero error code marks a failed fix, which is dropped without saving anything or
        // searching.
        if (aMapLocation.getErrorCode() != 0) return;
        String city = aMapLocation.getCity();
        // With no city on the fix, falls back to reverse geocoding; null address parts become
        // empty strings, so admin area "A" and locality "B" with no sub-parts are saved as "AB".
        if (TextUtils.isEmpty(city)) {
            Address addr = GeoUtils.getAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (addr != null) {
                String fullAddr = Objects.toString(addr.getAdminArea(), "") + Objects.toString(addr.getLocality(), "")
                        + Objects.toString(addr.getSubLocality(), "") + Objects.toString(addr.getSubAdminArea(), "");
                SessionCleaner.getInstance().saveAddress(fullAddr);
            }
            city = GeoUtils.getCity(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        // Every successful fix is saved, whether or not a city was found.
        SessionCleaner.getInstance().saveLocation(aMapLocation);
        // An empty city skips the search, and once a live result is saved no further searches run
        // for this activity.
        if (!TextUtils.isEmpty(city) && !liveWeatherLoaded) {
            searchWeather(city);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Acts only while permissionHandled is false and PermissionHelper reports location
        // granted: page 0 asks for the fuller set, pages 1 and 2 only for location.
        boolean hasLocation = PermissionHelper.hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!permissionHandled && hasLocation) {
            if (binding.viewPager.getCurrentItem() == 0) {
                requestPermissionsOnResume();
            } else if (binding.viewPager.getCurrentItem() == 1 || binding.viewPager.getCurrentItem() == 2) {
                ensureLocationPermission();
            }
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int code) {
        // Only a success code with a non-null live result saves it and sets liveWeatherLoaded; any
        // other outcome is logged and leaves the flag false, so a later fix retries.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive live = localWeatherLiveResult.getLiveResult();
                SessionCleaner.getInstance().saveWeather(live);
                liveWeatherLoaded = true;
            } else {
                Logger.log("no result");
            }
        } else {
            Logger.log("error code\uff1a" + code);
        }
    }
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int code) {
    }
    @Override
    public void logout() {
        // Clears the session and settings first, then user data, then the stored login, and
        // finally routes to login.
        SessionCleaner.getInstance().clear();
        AppSettings.getInstance().reset();
        // Built from the current login before saveLogin below replaces it; for user id 42 the file
        // is StepCounter42.db.
        String dbName = "StepCounter" + AppState.getLoginResponse().getUserVo().getUserId() + ".db";
        DatabaseDeleter.delete(dbName);
        // Deletes the album folder, named by AlbumPathProvider, under the external cache
        // directory.
        CacheCleaner.deleteFile(new File(getExternalCacheDir() + File.separator + AlbumPathProvider.getAlbumDirName()));
        AccountCleaner.clear();
        // Stores an empty login response in place of the old one.
        AppState.saveLogin(new ToolLoginResponse());
        RouterHelper.getInstance().build("/login_register/login").navigation();
        ToastUtils2.show(this, "\u6ce8\u9500\u6210\u529f");
    }

    @Override
    public void onAccountError(String errorMessage) {}
    /**
     * Asks for location, activity recognition and body sensors together; only onResume calls it,
     * and only when page 0 is showing.
     */
    public final void requestPermissionsOnResume() {
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .permission(Manifest.permission.BODY_SENSORS)
                .request(new ResumePermissionCallback(this));
    }

    /**
     * The page order fixes the indices used elsewhere (0 dashboard, 1 weather, 2 settings); with
     * swiping off, only setCurrentItem calls in the tab handlers change pages.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DashboardFragment());
        fragments.add(new WeatherFragment());
        fragments.add(new SettingFragment());

        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(false);
    }
    /**
     * Sends one asynchronous live-weather query with this activity as listener. If the
     * WeatherSearch constructor throws, the error is printed, nothing is sent, and the next
     * location fix can try again.
     */
    public final void searchWeather(String city) {
        WeatherSearchQuery query = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch searchApi = null;
        try {
            searchApi = new WeatherSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (searchApi != null) {
            searchApi.setOnWeatherSearchListener(this);
            searchApi.setQuery(query);
            searchApi.searchWeatherAsyn();
        }
    }
    /**
     * Clears all four icons and dims four labels to half-transparent white (alpha 0x80), then
     * highlights one pair. Index 1 is menuIcon with firstTabText, 2 is addIcon with fourthTabText,
     * and 4 is secondTabIcon with thirdTabText; any other index leaves everything cleared.
     */
    public final void selectTab(int index) {
        binding.menuIcon.setSelected(false);
        binding.addIcon.setSelected(false);
        binding.firstTabIcon.setSelected(false);
        binding.secondTabIcon.setSelected(false);
        binding.firstTabText.setTextColor(Color.parseColor("#80FFFFFF"));
        binding.fourthTabText.setTextColor(Color.parseColor("#80FFFFFF"));
        binding.secondTabText.setTextColor(Color.parseColor("#80FFFFFF"));
        binding.thirdTabText.setTextColor(Color.parseColor("#80FFFFFF"));

        switch (index) {
            case 1:
                binding.menuIcon.setSelected(true);
                binding.firstTabText.setTextColor(Color.parseColor("#FF40FF6C"));
                break;
            case 2:
                binding.addIcon.setSelected(true);
                binding.fourthTabText.setTextColor(Color.parseColor("#FF40FF6C"));
                break;
            case 4:
                binding.secondTabIcon.setSelected(true);
                binding.thirdTabText.setTextColor(Color.parseColor("#FF40FF6C"));
                break;
        }
    }

    /**
     * Marks the privacy notice as shown and agreed in the map SDK's ServiceSettings; onCreate
     * calls it before any weather search can be created.
     */
    public final void updatePrivacy(){
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
    }
    /**
     * A press more than 2000 ms after the last tip shows the tip again and resets the time; for
     * example, a second press 1500 ms later calls AccountCleaner.clear(), while one 2500 ms later
     * counts as a new first press.
     */
    public final void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            String tip = getString(R.string.tip_press_exit);
            showToast(tip);
        } else {
            AccountCleaner.clear();
        }
    }
    /**
     * Asks only for the two location permissions; StartLocationCallback handles the outcome.
     */
    public final void ensureLocationPermission() {
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new StartLocationCallback(this));
    }
    /**
     * Starts with slot 1 highlighted; the second, third and fifth tabs each start a permission
     * request, while the fourth goes straight to settings, and the first tab gets no listener
     * here.
     */
    public final void initTabs() {
        selectTab(1);
        binding.secondTabLayout.setOnClickListener(this::requestAllPermissions);
        binding.fifthTabLayout.setOnClickListener(this::requestSensorPermissions);
        binding.thirdTabLayout.setOnClickListener(this::requestLocationPermission);
        binding.fourthTabLayout.setOnClickListener(this::onSettingTabClick);
    }

    /**
     * Requests the same four permissions as requestSensorPermissions; only the callback class
     * differs.
     */
    private void requestAllPermissions(View view) {
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .permission(Manifest.permission.BODY_SENSORS)
                .request(new AllPermissionsCallback(this));
    }

    private void requestSensorPermissions(View view) {
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .permission(Manifest.permission.BODY_SENSORS)
                .request(new LocationTabPermissionCallback(this));
    }

    private void requestLocationPermission(View view) {
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new LocationPermissionCallback(this));
    }

    /**
     * Highlights slot 4 and shows page 2, the SettingFragment.
     */
    private void onSettingTabClick(View view) {
        selectTab(4);
        binding.viewPager.setCurrentItem(2);
    }

    /**
     * On a grant, inits the SessionCleaner with this activity and starts it, then returns to slot
     * 1 and page 0; a denial changes nothing.
     */
    private void selectFirstTabAfterLocation(List<String> permissions, boolean granted) {
        if (!granted) return;
        SessionCleaner.getInstance().init(BaseApplication.getContext(), this);
        SessionCleaner.getInstance().start();
        selectTab(1);
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Ignores the granted flag and checks only which permissions are listed: when both location
     * permissions are present, it highlights slot 2 and shows page 1, the WeatherFragment.
     */
    private void handleLocationPermissionResult(List<String> permissions, boolean granted) {
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                && permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            selectTab(2);
            binding.viewPager.setCurrentItem(1);
        }
        if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION)) {
            permissions.contains(Manifest.permission.BODY_SENSORS);
        }
    }

    /**
     * After a grant, VIP users go to CameraXActivity and all others get the VIP dialog.
     */
    private void openCameraOrVip(List<String> permissions, boolean granted) {
        if (!granted) return;
        if (VipUtils.isVip()) {
            startActivity(new Intent(this, CameraXActivity.class));
        } else {
            new OpenVipDlg(this).show();
        }
    }

    /**
     * Chains a second request, asking for the camera only after the first request is granted.
     */
    private void requestCameraPermission(List<String> permissions, boolean granted) {
        if (!granted) return;
        PermissionHelper.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionCallback(this));
    }

    /**
     * Marks permissions handled even on denial, which stops onResume from asking again, and starts
     * the SessionCleaner if either location permission is listed.
     */
    private void onLocationPermissionResult(List<String> permissions, boolean granted) {
        permissionHandled = true;
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            SessionCleaner.getInstance().init(BaseApplication.getContext(), this);
            SessionCleaner.getInstance().start();
        }
    }

    /**
     * Same start sequence as selectFirstTabAfterLocation, without changing the tab or page.
     */
    private void startLocationIfGranted(List<String> permissions, boolean granted) {
        if (!granted) return;
        SessionCleaner.getInstance().init(BaseApplication.getContext(), this);
        SessionCleaner.getInstance().start();
    }

    // Entry points used by the permission callback classes
    public static void dispatchOpenCameraOrVip(MainActivity activity, List permissions, boolean granted) {
        // Passing the raw List to a List<String> parameter is an unchecked conversion, so element
        // types are not checked when forwarding.
        activity.openCameraOrVip(permissions, granted);
    }

    public static void dispatchRequestCameraPermission(MainActivity activity, List permissions, boolean granted) {
        activity.requestCameraPermission(permissions, granted);
    }

    public static void dispatchSelectFirstTabAfterLocation(MainActivity activity, List permissions, boolean granted) {
        activity.selectFirstTabAfterLocation(permissions, granted);
    }

    public static void dispatchStartLocationIfGranted(MainActivity activity, List permissions, boolean granted) {
        activity.startLocationIfGranted(permissions, granted);
    }

    public static void dispatchHandleLocationPermissionResult(MainActivity activity, List permissions, boolean granted) {
        activity.handleLocationPermissionResult(permissions, granted);
    }

    public static void dispatchOnLocationPermissionResult(MainActivity activity, List permissions, boolean granted) {
        activity.onLocationPermissionResult(permissions, granted);
    }
}
