/*
 * Converts dp and sp to pixels with the display density and scaledDensity, rounded to the nearest
 * pixel; for example, 10dp at density 2.75 is 27.5, which gives 28. Widths and heights come from
 * the resource metrics. getRawScreenHeight reads the real metrics of the default display, which
 * include the system bars.
 */
package com.welraria.g2u.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.welraria.g2u.App;

/**
 * Screen sizes and dp/sp to pixel conversion (rounded to the nearest pixel).
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        // Uses the application context from App, so it can be called without an activity or view
        // at hand.
        return dip2px(App.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static int getMetricsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMetricsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return ViewUtil.getStatusBarHeight(App.getContext());
    }

    /**
     * Full display height, system bars included.
     */
    public static int getRawScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
