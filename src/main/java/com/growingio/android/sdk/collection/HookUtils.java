/*
 * Swaps the current process's framework Instrumentation for a GrowingIOInstrumentation wrapper,
 * reaching it by reflection through ActivityThread.currentActivityThread() and the private
 * mInstrumentation field. hookInstrumentation replaces the field at most once, and only when
 * GConfig.sCanHook allows it and the existing instance is not a test runner's; getInstrumentation
 * reads the field's current value, which is the wrapper after a successful hook. Reflection
 * failures propagate to the caller as Throwable.
 */
package com.growingio.android.sdk.collection;

import android.app.Instrumentation;

import com.growingio.android.sdk.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HookUtils {
    private static final String TAG = "GIO.HookUtils";
    /**
     * Set only after the field is replaced, so repeated calls never wrap the wrapper; it stays
     * false when a test runner is found, so each later call repeats the lookup and check.
     */
    private static boolean sIsInstrumentationHooked = false;

    public static void hookInstrumentation() throws Throwable {
        if (!sIsInstrumentationHooked && GConfig.sCanHook) {
            LogUtil.i(TAG, "hookInstrumentation");
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread", new Class[0]);
            currentActivityThreadMethod.setAccessible(true);
            // currentActivityThread is static, so the receiver passed to invoke is ignored.
            Object currentActivityThread = currentActivityThreadMethod.invoke(activityThreadClass, new Object[0]);
            Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            Instrumentation rawInstrumentation = (Instrumentation) mInstrumentationField.get(currentActivityThread);
            if (!isTestInstrument(rawInstrumentation.getClass())) {
                LogUtil.i(TAG, "正式环境，hook");
                // The wrapper keeps the raw instance and forwards launches to it, so framework
                // behaviour continues beneath the added extras.
                mInstrumentationField.set(currentActivityThread, new GrowingIOInstrumentation(rawInstrumentation));
                sIsInstrumentationHooked = true;
                return;
            }
            LogUtil.i(TAG, "自动化测试环境，不hook");
        }
    }

    // True when the instrumentation belongs to a test runner rather than the plain framework one.
    private static boolean isTestInstrument(Class clazz) {
        String name = clazz.getCanonicalName();
        // Recurses up the superclass chain: android.app.Instrumentation ends the walk with false,
        // the test API class or Object with true. E.g. a runner extending
        // ExposedInstrumentationApi gives true and the hook is skipped, while the framework's
        // plain Instrumentation gives false at once.
        if (name.equals("android.support.test.internal.runner.hidden.ExposedInstrumentationApi") || name.equals("java.lang.Object")) {
            return true;
        }
        if (name.equals("android.app.Instrumentation")) {
            return false;
        }
        return isTestInstrument(clazz.getSuperclass());
    }

    public static Instrumentation getInstrumentation() throws Throwable {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread", new Class[0]);
        currentActivityThreadMethod.setAccessible(true);
        Object currentActivityThread = currentActivityThreadMethod.invoke(activityThreadClass, new Object[0]);
        Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        // After a successful hook this returns the GrowingIOInstrumentation wrapper, not the raw
        // instance.
        return (Instrumentation) mInstrumentationField.get(currentActivityThread);
    }
}
