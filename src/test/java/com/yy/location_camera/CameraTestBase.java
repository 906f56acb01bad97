package com.yy.location_camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import album.AlbumPathProvider;
import location.SessionCleaner;
import utils.DateFormatter;

/**
 * The location camera's tests: a location session as the main screen fills it, the album folder,
 * and the answers a user gives to permission requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CameraTestBase {
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearSession() {
        SessionCleaner.getInstance().clear();
    }

    /** A fix at Tian'anmen (with the given address, if any), the session address and Beijing's weather. */
    protected void session(String fixAddress) throws AMapException {
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.908);
        fix.setAltitude(43.5);
        fix.setAddress(fixAddress);
        SessionCleaner.getInstance().saveLocation(fix);
        SessionCleaner.getInstance().saveAddress("北京市东城区正义路");
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        WeatherSearch search = new WeatherSearch(app);
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                SessionCleaner.getInstance().saveWeather(result.getLiveResult());
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
            }
        });
        search.setQuery(new WeatherSearchQuery("北京市", WeatherSearchQuery.WEATHER_TYPE_LIVE));
        search.searchWeatherAsyn();
        idle();
    }

    /** Today as the overlays show it: the date with the Chinese weekday. */
    protected static String today() {
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return DateFormatter.format(System.currentTimeMillis(), "yyyy/MM/dd") + " "
                + week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    protected File albumDir() {
        return new File(app.getExternalCacheDir(), AlbumPathProvider.getAlbumDirName());
    }

    /** A shot in the album folder, last modified at the given time. */
    protected File shot(String name, long modified) throws IOException {
        albumDir().mkdirs();
        File file = new File(albumDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** The user answers the permission dialog that the activity opened last, as the system reports it. */
    protected void answer(Activity activity, boolean grant) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** The next screen started, past the system's permission dialogs. */
    protected Intent started() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The permissions that the activity's last permission dialog asks for. */
    protected static String[] asked(Activity activity) {
        return shadowOf(activity).peekNextStartedActivityForResult().intent.getStringArrayExtra(NAMES);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
