/*
 * Holds five readings fixed when built; AMap's class also gives province, city, area code and
 * report time.
 */
package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather search (a server, not served here): the live weather of a city.
 */
public class LocalWeatherLive {
    private final String weather;
    private final String temperature;
    private final String windDirection;
    private final String windPower;
    private final String humidity;

    LocalWeatherLive(String weather, String temperature, String windDirection, String windPower, String humidity) {
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.humidity = humidity;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
