package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap's weather search (a server, not served here): answers live weather and a
 * four-day forecast, on the main thread, for the cities it holds data for, and
 * CODE_AMAP_CLIENT_INVALID_PARAMETER for any other city.
 */
public class WeatherSearch {
    /** Per city: weather, temperature, wind direction, wind power, humidity, night temperature. */
    private static final Map<String, String[]> CITIES = Map.of(
            "北京市", new String[]{"晴", "18", "西北", "≤3", "35", "6"},
            "上海市", new String[]{"多云", "22", "东南", "4", "68", "15"},
            "广州市", new String[]{"小雨", "26", "南", "≤3", "82", "21"},
            "杭州市", new String[]{"阴", "20", "东", "≤3", "71", "13"});
    private static final String[] NEXT_DAYS = {"晴", "多云", "阴", "小雨"};

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearch(Context context) throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("隐私合规校验未通过");
        }
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery asked = query;
        OnWeatherSearchListener to = listener;
        new Handler(Looper.getMainLooper()).post(() -> answer(asked, to));
    }

    private static void answer(WeatherSearchQuery query, OnWeatherSearchListener listener) {
        String[] data = query == null ? null : CITIES.get(query.getCity());
        int code = data == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        if (query != null && query.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
            listener.onWeatherForecastSearched(data == null ? null : new LocalWeatherForecastResult(forecast(data)), code);
        } else {
            // The same fixed values come back on every call, while AMap reports the current
            // weather.
            listener.onWeatherLiveSearched(data == null ? null
                    : new LocalWeatherLiveResult(new LocalWeatherLive(data[0], data[1], data[2], data[3], data[4])), code);
        }
    }

    private static LocalWeatherForecast forecast(String[] data) {
        List<LocalDayWeatherForecast> days = new ArrayList<>();
        LocalDate date = LocalDate.now();
        int day = Integer.parseInt(data[1]);
        int night = Integer.parseInt(data[5]);
        // The days are made up: four days from today, the first with the city's live weather, then
        // NEXT_DAYS[1] to [3]. Day temperatures alternate between the base and base+1, and nights
        // between the base and base−1. For Beijing: 晴 18/6, 多云 19/5, 阴 18/6, 小雨 19/5.
        for (int i = 0; i < 4; i++, date = date.plusDays(1)) {
            days.add(new LocalDayWeatherForecast(date.toString(), String.valueOf(date.getDayOfWeek().getValue()),
                    i == 0 ? data[0] : NEXT_DAYS[i], String.valueOf(day + i % 2), String.valueOf(night - i % 2)));
        }
        return new LocalWeatherForecast(days);
    }
}
