/*
 * Sets the navigation bar color on API 21 and later, and does nothing on older versions, where
 * Window lacks that method.
 */
package com.welraria.g2u.support.compat;

import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.Window;

public class NavigationBarCompat {

    public static void setNavigationBarColor(Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }

    }
}
