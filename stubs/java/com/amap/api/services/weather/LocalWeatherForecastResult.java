// Stands in for AMap services' LocalWeatherForecastResult.
package com.amap.api.services.weather;

/**
 * Lacks AMap's getForecastResult().
 */
public class LocalWeatherForecastResult {
    private final WeatherSearchQuery query;

    LocalWeatherForecastResult(WeatherSearchQuery query) {
        this.query = query;
    }

    public WeatherSearchQuery getWeatherForecastQuery() {
        return query;
    }
}
