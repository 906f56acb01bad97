/*
 * Checks SessionCleaner against Robolectric's shadow LocationManager. After init with a callback
 * and start, a simulated GPS fix reaches the callback as an AMapLocation, and stop ends delivery.
 * A saved location and address read back until clear empties them. CoordinateFormatter is checked
 * for its hemisphere labels.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The location session and the coordinate text.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every fix the session hands to the callback given to init.
     */
    private final List<AMapLocation> fixes = new ArrayList<>();
    private LocationManager manager;

    @Before
    public void setUp() {
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is on and GPS enabled, so simulated fixes reach whatever listener the session
        // registers.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Empties the shared session, which other tests fill too.
        SessionCleaner.getInstance().clear();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void sessionDeliversFixesUntilStoppedAndKeepsLatestValues() {
        // Permissions are granted before init and start, so the session can register for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SessionCleaner session = SessionCleaner.getInstance();
        session.init(app, fixes::add);
        session.start();
        shadowOf(manager).simulateLocation(fix(39.9, 116.4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        AMapLocation first = fixes.get(0);
        // The delta of 0 demands that 39.9 arrives unchanged.
        assertEquals(39.9, first.getLatitude(), 0);

        session.saveLocation(first);
        session.saveAddress("北京市东城区");
        // assertSame requires the saved object itself back, not an equal copy.
        assertSame(first, session.getLocation());
        assertEquals("北京市东城区", session.getAddress());

        session.stop();
        // A fix sent after stop must not reach the callback, so the count stays 1.
        shadowOf(manager).simulateLocation(fix(31.2, 121.5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());

        session.clear();
        assertNull(session.getLocation());
        assertNull(session.getAddress());
        assertNull(session.getWeatherLive());
    }

    @Test
    public void coordinatesCarryTheirLabel() {
        // The third argument 1 marks longitude and 0 latitude; the sign picks the side, and the
        // magnitude keeps six decimals, so -33.85 becomes 南纬33.850000°.
        assertEquals("东经116.400000°", CoordinateFormatter.format(app, 116.4, 1));
        assertEquals("西经73.500000°", CoordinateFormatter.format(app, -73.5, 1));
        assertEquals("北纬39.900000°", CoordinateFormatter.format(app, 39.9, 0));
        assertEquals("南纬33.850000°", CoordinateFormatter.format(app, -33.85, 0));
    }
}
