/*
 * Chooses how to colour or clear the status bar by Android version: API 21 and up set the window
 * colour directly, KitKat makes the bar translucent and hands the colour to SystemBarTintManager,
 * and older versions do nothing. Icon shade follows the colour's luminance through the API 23
 * light status bar flag, and the Meizu helper tries Flyme's own flag by reflection first. Each
 * change reads the current system UI flags and toggles only its own bits, so one call does not
 * undo another's settings.
 */
package com.welraria.g2u.support.compat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welraria.g2u.manager.SystemBarTintManager;

import java.lang.reflect.Field;

/**
 * Status bar colour, translucency and icon shade across Android versions and Meizu's Flyme.
 */
public class StatusBarCompat {

    /**
     * Meizu keeps no state, so one shared instance serves every caller.
     */
    public static final Meizu MEIZU = new Meizu();

    /**
     * True for light colours, which need dark status bar icons.
     */
    public static boolean isWhite(int color) {
        // Luminance runs from 0 for black to 1 for white, so a grey just above the middle counts
        // as white.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static boolean isMeizu() {
        // The maker test cannot throw on null because the constant string is the receiver; the
        // display string is null-checked before it is lowercased.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(activity.getWindow(), color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot colour the bar itself, so the bar is made translucent and the tint
            // manager is given the colour.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * Colours the status bar (API 21 and up), with dark icons over a light colour on API 23 and
     * up.
     */
    public static void setStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent flag must be cleared and the draws-background flag set, or
        // setStatusBarColor shows no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setDarkIcons(window, isWhite(color));
    }

    public static void setStatusBarTranslucent(Window window) {
        setStatusBarTranslucent(window, false);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setStatusBarTranslucent(Window window, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // OR-ing keeps flags set elsewhere; the layout flags let content extend under the bar
            // without shifting when the bar hides.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            setDarkIcons(window, darkIcons);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void setDarkIcons(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: dark true adds the light-status-bar bit and false masks it out; other bits stay
        // as they were.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Flyme's own dark status bar icon flag, set through its window attributes.
     */
    public static class Meizu {

        /**
         * False when the window has no Flyme flag; the standard light status bar flag is set
         * then instead.
         */
        public boolean setStatusBarDarkIcon(Activity activity, boolean dark) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            try {
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with no instance; its bit is then set or
                // cleared in the window's own flags and written back through setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                meizuFlags.setInt(params, dark ? value | bit : value & ~bit);
                window.setAttributes(params);
                return true;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                setDarkIcons(window, dark);
                return false;
            }
        }
    }
}
