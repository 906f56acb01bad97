package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather search (a server, not served here): the answer to a forecast query.
 */
public class LocalWeatherForecastResult {
    private final LocalWeatherForecast forecastResult;

    LocalWeatherForecastResult(LocalWeatherForecast forecastResult) {
        this.forecastResult = forecastResult;
    }

    public LocalWeatherForecast getForecastResult() {
        return forecastResult;
    }
}
