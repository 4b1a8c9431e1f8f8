package com.welraria.g2u.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Home-screen shortcuts.
 */
public class ShortCutUtils {

    /**
     * Asks the launcher to pin a shortcut, with the app icon and the given name, that starts the
     * app. Returns false when the launcher does not take pinned shortcuts.
     */
    public static boolean addShortcut(Activity activity, String name) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return false;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return false;
        }
        launch.setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(activity, activity.getApplicationInfo().icon))
                .setIntent(launch)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }
}
