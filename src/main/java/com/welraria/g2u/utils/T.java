/*
 * Shows plain toasts with no null checks: a short one, a long one, or a short one at a chosen
 * gravity with a vertical offset in pixels.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain text toasts.
 */
public class T {

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCommon(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastGravity(Context context, String message, int yOffset, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
    }
}
