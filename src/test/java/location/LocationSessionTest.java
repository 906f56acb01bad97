package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import helper.GeoUtils;

/**
 * The location session, its address fallback and the weather search it feeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSessionTest.Geocoders.class)
public class LocationSessionTest {

    /** The system geocoder, answering what the test put in. */
    @Implements(Geocoder.class)
    public static class Geocoders {
        public static List<Address> found = List.of();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AMapLocation> fixes = new ArrayList<>();
    private LocationManager manager;

    @Before
    public void setUp() {
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setAddressLine(0, "北京市东城区正义路");
        Geocoders.found = List.of(address);
        SessionCleaner.getInstance().clear();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(52);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void sessionDeliversFixesUntilStoppedAndKeepsLatestValues() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SessionCleaner session = SessionCleaner.getInstance();
        session.init(app, fixes::add);
        session.start();
        shadowOf(manager).simulateLocation(fix(39.9, 116.4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        AMapLocation first = fixes.get(0);
        assertEquals(0, first.getErrorCode());
        assertEquals("北京市", first.getCity());
        assertEquals("东城区", first.getDistrict());
        assertEquals(52, first.getAltitude(), 0);

        session.saveLocation(first);
        session.saveAddress("北京市东城区");
        assertSame(first, session.getLocation());
        assertEquals("北京市东城区", session.getAddress());

        session.stop();
        shadowOf(manager).simulateLocation(fix(31.2, 121.5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());

        session.clear();
        assertNull(session.getLocation());
        assertNull(session.getAddress());
        assertNull(session.getWeatherLive());
    }

    @Test
    public void withoutPermissionTheFixCarriesAnErrorCode() {
        SessionCleaner.getInstance().init(app, fixes::add);
        SessionCleaner.getInstance().start();
        assertEquals(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, fixes.get(0).getErrorCode());
    }

    @Test
    public void geoUtilsGivesAddressAndCityOrNull() {
        assertEquals("北京市东城区正义路", GeoUtils.getAddress(39.9, 116.4).getAddressLine(0));
        assertEquals("北京市", GeoUtils.getCity(39.9, 116.4));
        Geocoders.found = List.of();
        assertNull(GeoUtils.getCity(0, 0));
    }

    @Test
    public void coordinatesCarryTheirLabel() {
        assertEquals("东经116.400000°", CoordinateFormatter.format(app, 116.4, 1));
        assertEquals("西经73.500000°", CoordinateFormatter.format(app, -73.5, 1));
        assertEquals("北纬39.900000°", CoordinateFormatter.format(app, 39.9, 0));
        assertEquals("南纬33.850000°", CoordinateFormatter.format(app, -33.85, 0));
    }

    private final Object[] answer = new Object[2];

    private WeatherSearch search(String city, int type) throws AMapException {
        WeatherSearch search = new WeatherSearch(app);
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                answer[0] = result;
                answer[1] = rCode;
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
                answer[0] = result;
                answer[1] = rCode;
            }
        });
        search.setQuery(new WeatherSearchQuery(city, type));
        search.searchWeatherAsyn();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void weatherSearchAnswersHeldCitiesOnly() throws AMapException {
        ServiceSettings.updatePrivacyShow(app, false, false);
        try {
            new WeatherSearch(app);
            fail("a search needs the privacy notice agreed");
        } catch (AMapException expected) {
        }
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);

        search("北京市", WeatherSearchQuery.WEATHER_TYPE_LIVE);
        assertEquals(AMapException.CODE_AMAP_SUCCESS, answer[1]);
        assertEquals("晴", ((LocalWeatherLiveResult) answer[0]).getLiveResult().getWeather());

        search("火星市", WeatherSearchQuery.WEATHER_TYPE_LIVE);
        assertTrue((int) answer[1] != AMapException.CODE_AMAP_SUCCESS);
        assertNull(answer[0]);

        search("上海市", WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        assertEquals(AMapException.CODE_AMAP_SUCCESS, answer[1]);
        assertEquals(4, ((LocalWeatherForecastResult) answer[0]).getForecastResult().getWeatherForecast().size());
    }
}
