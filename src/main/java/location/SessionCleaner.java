/*
 * Keeps one process-wide session. init wires a new client to a listener, start and stop drive it,
 * and the save methods hold whatever callers store, for later reads by the getters. Nothing is
 * saved automatically: values stay until they are replaced or clear runs. The fields are plain and
 * unsynchronized.
 */
package location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherLive;

/**
 * The location session: the location client that delivers fixes, and the latest fix, address and
 * live weather that the pages read.
 */
public class SessionCleaner {
    /**
     * Created eagerly, so every getInstance caller shares one client and one set of values.
     */
    private static final SessionCleaner INSTANCE = new SessionCleaner();

    private AMapLocationClient client;
    private AMapLocation location;
    private String address;
    private LocalWeatherLive weatherLive;

    public static SessionCleaner getInstance() {
        return INSTANCE;
    }

    /** Creates the client that hands fixes to the listener; an earlier client is stopped. */
    public void init(Context context, AMapLocationListener listener) {
        // Stopping first keeps the replaced client from still delivering fixes to its old
        // listener.
        stop();
        client = new AMapLocationClient(context);
        client.setLocationListener(listener);
    }

    public void start() {
        // Before init or after clear, start and stop do nothing.
        if (client != null) {
            client.startLocation();
        }
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    /** Stops the client and forgets the fix, the address and the weather. */
    public void clear() {
        stop();
        // With the client dropped, start does nothing until init runs again.
        client = null;
        location = null;
        address = null;
        weatherLive = null;
    }

    public void saveLocation(AMapLocation location) {
        this.location = location;
    }

    public void saveAddress(String address) {
        this.address = address;
    }

    public void saveWeather(LocalWeatherLive weatherLive) {
        this.weatherLive = weatherLive;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public LocalWeatherLive getWeatherLive() {
        return weatherLive;
    }
}
