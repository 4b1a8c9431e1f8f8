package com.welraria.g2u.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every live activity of the app, in start order. The base activities add themselves on
 * create and remove themselves on destroy.
 */
public class ActivityManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every live instance of the class.
     */
    public static synchronized void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == clazz) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every activity except the instances of the class.
     */
    public static synchronized void finishAllByOutside(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() != clazz) {
                finish(activity);
            }
        }
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            finish(activity);
        }
    }

    private static void finish(Activity activity) {
        sActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
