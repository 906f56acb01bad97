package com.amap.api.services.core;

/**
 * Stand-in for AMap's search SDK (a server, not served here): the result codes and the error that
 * a search object throws before the privacy notice was agreed.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_CLIENT_PRIVACY_NOT_AGREED = 555570;

    public AMapException(String message) {
        super(message);
    }
}
