// Stands in for GrowingIO's GrowingIO (plain analytics stand-in, no real service): keeps the settings and location, tracks nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();
    private Configuration configuration;
    private Double longitude;
    private Double latitude;

    /**
     * The application argument is ignored in this stub, while GrowingIO's SDK starts its data
     * collection from it.
     */
    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        INSTANCE.configuration = configuration;
        if (configuration.debugMode) Log.d("GrowingIO", "started, channel " + configuration.channel);
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackBanner(View banner, List<String> descriptions) {
    }

    public GrowingIO trackEditText(EditText editText) {
        return this;
    }

    public GrowingIO setGeoLocation(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

    public GrowingIO clearGeoLocation() {
        longitude = null;
        latitude = null;
        return this;
    }
}
