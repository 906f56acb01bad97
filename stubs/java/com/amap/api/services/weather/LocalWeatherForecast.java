package com.amap.api.services.weather;

import java.util.List;

/**
 * Stand-in for AMap's weather search (a server, not served here): a city's forecast days.
 */
public class LocalWeatherForecast {
    private final List<LocalDayWeatherForecast> weatherForecast;

    LocalWeatherForecast(List<LocalDayWeatherForecast> weatherForecast) {
        this.weatherForecast = weatherForecast;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return weatherForecast;
    }
}
