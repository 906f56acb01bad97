/*
 * Shared setup for the camera screen tests. Each test starts from an emptied location session. A
 * test can fill the session through session() with one fixed GPS fix, an address and live weather.
 * It can also plant small JPEG files in the album folder under the app's external cache. idle()
 * moves the Robolectric main looper 100 ms ahead, so work posted by the code under test has run
 * before a test reads views or files.
 */
package com.yy.location_camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.pelrara.compasss.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import album.AlbumPathProvider;
import location.SessionCleaner;
import utils.DateFormatter;

/**
 * The location camera's tests: a location session as the main screen fills it, the album folder,
 * and the answers a user gives to permission requests.
 */
public abstract class CameraTestBase extends AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test because every call to getInstance() here reaches the same session, so
     * values saved by one test would otherwise still be there in the next.
     */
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
        // This address is kept apart from the fix's own address; CameraXActivityTest expects the
        // fix address to show when it is non-null and this one otherwise.
        SessionCleaner.getInstance().saveAddress("北京市东城区正义路");
        liveWeather("北京市");
        idle();
    }

    /** Today as the overlays show it: the date with the Chinese weekday. */
    protected static String today() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1 indexes this
        // Sunday-first array: a Wednesday gives 4, index 3, 星期三.
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return DateFormatter.format(System.currentTimeMillis(), "yyyy/MM/dd") + " "
                + week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    protected File albumDir() {
        return new File(app.getExternalCacheDir(), AlbumPathProvider.getAlbumDirName());
    }

    /** A shot in the album folder, last modified at the given time. */
    protected File shot(String name, long modified) throws IOException {
        // Creates the folder on first use; the FileOutputStream below throws if its parent folder
        // is missing.
        albumDir().mkdirs();
        File file = new File(albumDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap compressed to JPEG gives a genuine JPEG file, so code that decodes the
            // shot gets readable bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set after the stream is closed, because the write itself would move the modification
        // time to now.
        file.setLastModified(modified);
        return file;
    }

    protected static void idle() {
        // Moves the main looper's clock 100 ms ahead and runs every message due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
