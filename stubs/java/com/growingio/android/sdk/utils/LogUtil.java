// Stands in for GrowingIO's LogUtil: logs through android.util.Log.
package com.growingio.android.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
