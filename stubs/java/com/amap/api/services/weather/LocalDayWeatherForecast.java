package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather search (a server, not served here): one forecast day; date is
 * yyyy-MM-dd and week "1" (Monday) to "7".
 */
public class LocalDayWeatherForecast {
    private final String date;
    private final String week;
    private final String dayWeather;
    private final String dayTemp;
    private final String nightTemp;

    LocalDayWeatherForecast(String date, String week, String dayWeather, String dayTemp, String nightTemp) {
        this.date = date;
        this.week = week;
        this.dayWeather = dayWeather;
        this.dayTemp = dayTemp;
        this.nightTemp = nightTemp;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
