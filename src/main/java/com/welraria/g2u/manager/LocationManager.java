/*
 * Runs one process-wide AMap location client and passes each fix to the registered listeners.
 * After each successful fix it also starts an asynchronous live-weather lookup for the fix's city
 * and caches the temperature. Callers get the instance, register OnLocationCallback objects, then
 * call startLocation. The client and its option are created lazily on start and discarded by
 * destroyLocation, and a later startLocation builds them again. Results arrive through
 * mAMapLocationListener, which sets the stored fix and, later, the temperature. Both getters
 * return null until the matching callback has run.
 */
package com.welraria.g2u.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.welraria.g2u.App;
import com.welraria.g2u.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationManager {
    /**
     * Holds the instance created by getInstance; it keeps the Context passed on the first call,
     * and later calls ignore their argument.
     */
    @SuppressLint ("StaticFieldLeak")
    private static LocationManager sLocationManager;
    private        Context         mContext;
    private        AMapLocationClient mAMapLocationClient = null;
    private AMapLocationClientOption mAMapLocationClientOption = null;
    /**
     * Listeners notified for each fix, in registration order; addCallback keeps duplicates out.
     */
    private List<OnLocationCallback> onLocationCallbackList;
    /**
     * Live temperature text from the latest successful weather lookup. It is written on the
     * weather callback, so it lags the fix that started the lookup and stays null until a lookup
     * succeeds.
     */
    private        String             mTemperature;
    /**
     * Receives each fix the client reports. An error code of 0 counts as success and any other
     * code as failure; a null location is ignored without notifying anyone.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {//异步获取定位结果
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Collects a readable dump of the fix or of the error, used only for the debug log
                // after the branch.
                StringBuffer sb = new StringBuffer();
                // On success a clone of the fix is stored for getAMapLocation before listeners
                // run; a failed fix leaves the previously stored fix untouched.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    mAMapLocation = amapLocation.clone();
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                    // Listeners receive the original location object, not the stored clone.
                    for (OnLocationCallback callback : onLocationCallbackList) {
                        callback.onLocationSuccess(amapLocation);
                    }

                    // A new weather search object and query are built for every successful fix,
                    // using the fix's city name.
                    WeatherSearchQuery mquery = new WeatherSearchQuery(amapLocation.getCity(), WeatherSearchQuery
                            .WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
                    WeatherSearch mweathersearch = new WeatherSearch(App.getContext());
                    mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                        @Override
                        public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {//实时天气回调
                            if (rCode == 1000) { // 1000 为查询成功
                                // Only a non-null live result overwrites the cached temperature;
                                // any other outcome keeps the previous value.
                                if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                                    LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                                    mTemperature = weatherlive.getTemperature();
                                    LogUtil.d("temperature", "mTemperature => " + mTemperature);
                                }
                            }
                        }

                        // The query asks for live weather only, so no forecast result is expected
                        // here.
                        @Override
                        public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int
                                rCode) {

                        }
                    });
                    mweathersearch.setQuery(mquery);
                    mweathersearch.searchWeatherAsyn();//异步搜索
                } else {
                    // Failure listeners get the raw location so they can read its error code and
                    // error info.
                    for (OnLocationCallback callback : onLocationCallbackList) {
                        callback.onLocationFailed(amapLocation);
                    }
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                }
                LogUtil.d("location", " ===>>> " + sb.toString());
                LogUtil.d("location", " ===>>> " + amapLocation.toStr());

            }
        }
    };
    /**
     * Last successful fix as a clone, or null before the first success.
     */
    private        AMapLocation                mAMapLocation;

    private LocationManager(Context context) {
        this.mContext = context;
        this.onLocationCallbackList = new ArrayList<OnLocationCallback>();
    }

    /**
     * Double-checked lazy creation. Only the first call's Context is kept, and initLocation later
     * takes its application context for the client.
     */
    public static LocationManager getInstance(Context context) {
        if (sLocationManager == null) {
            synchronized (LocationManager.class) {
                if (sLocationManager == null) {
                    sLocationManager = new LocationManager(context);
                }
            }
        }
        return sLocationManager;
    }

    /**
     * Creates the client and the default option only when they are missing, then binds the option
     * and the listener; repeated calls reuse the existing objects.
     */
    private void initLocation() {
        if (null == mAMapLocationClient) {
            mAMapLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        }
        if (null == mAMapLocationClientOption) {
            mAMapLocationClientOption = getDefaultAMapLocationClientOption();
        }
        //设置定位参数
        mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
        // 设置定位监听
        mAMapLocationClient.setLocationListener(mAMapLocationListener);
    }

    /** 默认的定位参数 */
    private AMapLocationClientOption getDefaultAMapLocationClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        // 30 * 1000 = 30000 ms network timeout; the interval below is 2 * 1000 = 2000 ms between
        // fixes when running continuously.
        option.setHttpTimeOut(30 * 1000);
        option.setInterval(2 * 1000);
        option.setNeedAddress(true);
        // These defaults request continuous fixes, but startLocation always runs
        // resetAMapLocationClientOption afterwards, which switches the option to once-only mode.
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // This is a static setter, so it applies to the option class rather than to this one
        // object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    /** 重置默认定位参数 */
    private void resetAMapLocationClientOption() {
        // Edits the option in place. Any failure is caught and printed, so startLocation still
        // goes on to start the client.
        try {
            mAMapLocationClientOption.setNeedAddress(true);
            mAMapLocationClientOption.setGpsFirst(false);
            mAMapLocationClientOption.setLocationCacheEnable(true);
            // Overrides the default continuous mode with a single request that waits for the
            // latest fix.
            mAMapLocationClientOption.setOnceLocation(true);
            mAMapLocationClientOption.setOnceLocationLatest(true);
            mAMapLocationClientOption.setSensorEnable(false);
            mAMapLocationClientOption.setInterval(2 * 1000);
            mAMapLocationClientOption.setHttpTimeOut(30 * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 启动定位
    public void startLocation() {
        // The order matters. initLocation makes sure the client and option exist, the reset edits
        // the option, and the option is passed to the client again so the edited values apply
        // before startLocation.
        initLocation();
        resetAMapLocationClientOption();
        mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
        mAMapLocationClient.startLocation();
    }

    public AMapLocation getAMapLocation() {
        return mAMapLocation;
    }

    /**
     * Nulling both fields makes the next startLocation build a fresh client and a fresh default
     * option; calling this when nothing was started does nothing.
     */
    public void destroyLocation() {
        if (null != mAMapLocationClient) {
            mAMapLocationClient.onDestroy();
            mAMapLocationClient = null;
            mAMapLocationClientOption = null;
        }
    }

    public String getTemperature() {
        return this.mTemperature;
    }

    /**
     * A callback already present (by equals) is ignored, so registering twice still gives one
     * notification per fix.
     */
    public void addCallback(LocationManager.OnLocationCallback callback) {
        if (!onLocationCallbackList.contains(callback)) {
            onLocationCallbackList.add(callback);
        }
    }

    /**
     * Removing a callback that was never registered has no effect.
     */
    public void removeCallback(OnLocationCallback callback) {
        if (onLocationCallbackList.contains(callback)) {
            onLocationCallbackList.remove(callback);
        }
    }

    /**
     * For each non-null location the client reports, exactly one of these two methods runs on
     * every registered listener.
     */
    public interface OnLocationCallback {

        void onLocationSuccess(AMapLocation aMapLocation);

        void onLocationFailed(AMapLocation aMapLocation);

    }

}
