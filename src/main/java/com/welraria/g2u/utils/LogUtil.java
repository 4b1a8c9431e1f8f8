/*
 * Wraps android.util.Log behind one static switch, and every method checks it before writing. The
 * one-argument forms use the tag "g2u". Messages go through String.valueOf, so a null message
 * prints as "null".
 */
package com.welraria.g2u.utils;

import android.util.Log;

/**
 * App log switch: nothing is written until LogUtil.init(true).
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "g2u";

    /**
     * False until init is called, so logging is off by default.
     */
    private static boolean IS_SHOW_LOG;

    public static void init(boolean enabled) {
        IS_SHOW_LOG = enabled;
    }

    public static boolean isEnabled() {
        return IS_SHOW_LOG;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (IS_SHOW_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (IS_SHOW_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        if (IS_SHOW_LOG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    /**
     * The throwable's toString becomes the message, and its stack trace is appended.
     */
    public static void e(Throwable throwable) {
        if (IS_SHOW_LOG) {
            Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
        }
    }

    public static void e(String tag, Object msg, Throwable throwable) {
        if (IS_SHOW_LOG) {
            Log.e(tag, String.valueOf(msg), throwable);
        }
    }

    public static void e(String tag, Object msg) {
        if (IS_SHOW_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
