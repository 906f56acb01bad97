package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device and a server, not served here): receives fixes.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
