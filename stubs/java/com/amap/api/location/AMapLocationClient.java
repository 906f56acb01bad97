package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's location client (a device and a server, not served here): takes fixes from
 * Android's LocationManager, fills the address parts through the Geocoder and hands them on as
 * AMapLocation; without location permission it reports one fix with error code 12.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(toAMap(location));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            deliver(failure);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Updates come every second from one Android provider, GPS when it is enabled and
        // otherwise network. AMap's client takes its interval and mode from
        // AMapLocationClientOption.
        manager.requestLocationUpdates(provider, 1000L, 0f, systemListener, Looper.getMainLooper());
    }

    public void stopLocation() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(systemListener);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation toAMap(Location location) {
        // Coordinates stay as Android gives them (WGS-84), while AMap's SDK reports GCJ-02 inside
        // mainland China.
        AMapLocation fix = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    fix.setProvince(address.getAdminArea());
                    fix.setCity(address.getLocality());
                    fix.setDistrict(address.getSubLocality());
                    fix.setAddress(address.getAddressLine(0));
                }
            } catch (IOException ignored) {
                // no address: the fix keeps its coordinates only
            }
        }
        return fix;
    }
}
