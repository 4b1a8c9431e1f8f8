// Stands in for AMap services' LocalWeatherLive (current weather of a city).
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private String temperature;

    public String getTemperature() {
        return temperature;
    }
}
