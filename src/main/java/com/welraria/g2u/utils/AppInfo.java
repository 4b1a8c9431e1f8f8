/*
 * Static helpers over PackageManager, Settings, ActivityManager and Build. They read version
 * names, version codes and meta-data, check whether packages are installed, open the settings
 * screen, store page or another app, test whether this process is in the foreground, and build a
 * feedback string. A missing package gives "", 0, false or null instead of an exception. Every
 * launched intent carries FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
 */
package com.welraria.g2u.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Package, device and settings-screen helpers.
 */
public class AppInfo {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID can be null, and callers get "" in that case.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    /**
     * Version name of an installed package, "" when it is not installed.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // Covers both a package that is not installed and a manifest without a version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isInstall(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 ask only for basic package info, which is enough for the version fields and
            // the install check.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A meta-data value of the application element, as text; null when absent.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key that is absent or has no meta-data bundle returns null, the same as a key
            // whose value is null.
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            Object value = info.metaData.get(key);
            // Non-string meta-data is turned into text. For example, an integer value 5 gives "5"
            // and a boolean gives "true".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the system details screen of a package (permissions, notifications).
     */
    public static void startAppSetting(Context context, String packageName) {
        // The settings screen expects a "package:" uri naming the app whose details are shown.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens this app's page in a market app, or in the browser when there is none.
     */
    public static void startMarkActivity(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /**
     * Launches another app; false when it has no launcher entry.
     */
    public static boolean openApp(Context context, String packageName) {
        // Returns null when the package is not installed or declares no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * True when this app's process is not in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service or the process list is unavailable, the app is treated as in the
        // background.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package matches, so a separately named process
            // of this app does not count.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process was found, so the app counts as in the background.
        return true;
    }

    /**
     * Device and app description sent with feedback.
     */
    public static String getFeedbackInfo(Context context) {
        // Produces one line of the form
        // "app:name(code);brand:…;model:…;android:release(sdk);device_id:…", with "" and 0 where
        // the lookups fail.
        return "app:" + getVersionName(context) + "(" + getVersionCode(context) + ")"
                + ";brand:" + Build.BRAND
                + ";model:" + Build.MODEL
                + ";android:" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
                + ";device_id:" + getDeviceId(context);
    }
}
