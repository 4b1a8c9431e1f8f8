/*
 * Runs one live-weather lookup through the AMap weather search and keeps its result. The
 * constructor starts the asynchronous search, so the lookup happens only when getInstance first
 * creates the singleton. Later calls return that instance and ignore their context and city. The
 * live-search callback stores the result in weatherlive only for result code 1000 with a non-null
 * result. Forecast callbacks are left empty.
 */
package com.welraria.g2u.manager;

import android.content.Context;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public class WeatherManager implements WeatherSearch.OnWeatherSearchListener{

    private WeatherSearchQuery mQuery;
    private WeatherSearch mWeatherSearch;
    private LocalWeatherLive weatherlive;
    private static WeatherManager manager;

    private WeatherManager(Context context,String city) {

        mQuery = new WeatherSearchQuery(city,WeatherSearchQuery.WEATHER_TYPE_LIVE);
        mWeatherSearch=new WeatherSearch(context);
        mWeatherSearch.setOnWeatherSearchListener(this);
        mWeatherSearch.setQuery(mQuery);
        // The search runs asynchronously, so weatherlive stays null until onWeatherLiveSearched
        // stores a result.
        mWeatherSearch.searchWeatherAsyn(); //异步搜索

    }


    public static WeatherManager getInstance(Context context,String city) {
        if (manager == null) {
            manager = new WeatherManager(context,city);
        }
        return manager;
    }


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
     if (rCode==1000){
         if(mWeatherSearch!=null){
             if (localWeatherLiveResult.getLiveResult() != null){
                 weatherlive=localWeatherLiveResult.getLiveResult();
             }
         }
     }

    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

    }
}
