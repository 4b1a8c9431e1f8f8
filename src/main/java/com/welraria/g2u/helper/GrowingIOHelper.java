/*
 * Thin static wrappers over the GrowingIO analytics SDK. They tag banner views with their target
 * URIs, track edit fields, and set or clear the geo location.
 */
package com.welraria.g2u.helper;

import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.collection.GrowingIO;

import java.util.Arrays;
import java.util.List;

public class GrowingIOHelper {

    /**
     * Varargs form: wraps the paths in a fixed-size list and passes them to the List overload.
     */
    public static void trackBanner(View view,String... uriPaths){
        trackBanner(view, Arrays.asList(uriPaths));
    }

    public static void trackBanner(View view,List<String> uris){
        GrowingIO.trackBanner(view, uris);
    }

    public static void trackEdit(EditText editText){
        GrowingIO.getInstance().trackEditText(editText);
    }

    public static void setGeoLocation(double longitude,double latitude){
        GrowingIO.getInstance().setGeoLocation(latitude,longitude);
    }

    public static void clearGeoLocation(long longitude,long latitude){
        GrowingIO.getInstance().clearGeoLocation();
    }
}
