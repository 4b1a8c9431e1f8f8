// Stands in for AMap's WeatherSearch (plain maps stand-in, no weather service): every search answers an error code with no weather.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    /** Answered for every search: no weather service is reachable. */
    public static final int CODE_SERVICE_UNAVAILABLE = 1804;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final WeatherSearchQuery asked = query;
        if (target == null || asked == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                target.onWeatherForecastSearched(new LocalWeatherForecastResult(asked), CODE_SERVICE_UNAVAILABLE);
            } else {
                target.onWeatherLiveSearched(new LocalWeatherLiveResult(asked, null), CODE_SERVICE_UNAVAILABLE);
            }
        });
    }
}
