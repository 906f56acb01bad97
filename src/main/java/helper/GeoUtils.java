/*
 * Turns coordinates into an address with the platform Geocoder, asking for results in the Chinese
 * locale. getCity reads the locality off the first match, and every failure path ends in null
 * rather than an exception.
 */
package helper;

import android.location.Address;
import android.location.Geocoder;

import com.yy.base.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The address of coordinates through the system geocoder, for fixes that come without one.
 */
public class GeoUtils {

    /** The first address found, or null. */
    public static Address getAddress(double latitude, double longitude) {
        // Devices without a geocoder backend get null here, without a call that could not succeed.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one match.
            List<Address> found = new Geocoder(BaseApplication.getAppContext(), Locale.CHINA)
                    .getFromLocation(latitude, longitude, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException e) {
            return null;
        }
    }

    /** The city of the coordinates, or null. */
    public static String getCity(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        // Null when no address was found; getLocality can itself be null for an address that has
        // no city.
        return address == null ? null : address.getLocality();
    }
}
