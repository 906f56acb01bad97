package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather search (a server, not served here): the answer to a live query.
 */
public class LocalWeatherLiveResult {
    private final LocalWeatherLive liveResult;

    LocalWeatherLiveResult(LocalWeatherLive liveResult) {
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
