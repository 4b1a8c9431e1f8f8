// Stands in for AMap's AMapLocationClient (plain maps stand-in, no device or service): the fix comes from system property g2u.location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * g2u.location is "lat,lon" optionally followed by ",province,city,district,street,streetNum,poiName".
 * Without it (or when it does not parse) every attempt answers error code 12 and no fix.
 */
public class AMapLocationClient {
    public static final String PROPERTY = "g2u.location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    private void locate() {
        if (!started) return;
        AMapLocation location = read(System.getProperty(PROPERTY));
        if (listener != null) listener.onLocationChanged(location);
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(locate, Math.max(1000, option.getInterval()));
        }
    }

    static AMapLocation read(String setting) {
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        try {
            if (parts.length < 2) throw new IllegalArgumentException("no location set");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            // Every fix here has accuracy 10, the GPS type and the current time, unlike AMap,
            // which reports the real source, accuracy and time of each fix.
            location.setAccuracy(10f);
            location.locationType = AMapLocation.LOCATION_TYPE_GPS;
            location.province = part(parts, 2);
            location.city = part(parts, 3);
            location.district = part(parts, 4);
            location.street = part(parts, 5);
            location.streetNum = part(parts, 6);
            location.poiName = part(parts, 7);
        } catch (IllegalArgumentException e) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "no location available";
            location.locationDetail = "set system property " + PROPERTY + " to \"lat,lon\"";
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
