/*
 * Wraps the process's real Instrumentation so that each activity launch first gets circle-mode
 * extras written into its Intent, then is forwarded by reflection to the same-named method on the
 * wrapped instance, which may be hidden from the public API. Each launch path calls
 * enableMultiprocessCircle, finds the matching method up the wrapped object's class chain with
 * getHideMethod, and invokes it with callHideMethod. Failures are printed; runtime exceptions
 * thrown by the wrapped method are unwrapped and rethrown, and other failures give null, 0 or, for
 * startActivitySync, the superclass result. The extras come from the shared CircleManager and
 * LoginAPI singletons.
 */
package com.growingio.android.sdk.collection;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import com.growingio.android.sdk.api.LoginAPI;
import com.growingio.android.sdk.circle.CircleManager;
import com.growingio.android.sdk.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launch methods not overridden here run the inherited Instrumentation code on this wrapper
 * itself, not on mBase.
 */
public class GrowingIOInstrumentation extends Instrumentation {
    private static final String TAG = "GIO.GrowingIOInstrumentation";
    /**
     * The instrumentation every overridden launch is forwarded to; it is set only by the
     * constructor.
     */
    private Instrumentation mBase;

    public GrowingIOInstrumentation(Instrumentation base) {
        this.mBase = base;
    }

    @Override // android.app.Instrumentation
    public Activity startActivitySync(Intent intent) {
        // This entry point gets no caller context, so the package check uses
        // mBase.getTargetContext().
        enableMultiprocessCircle(intent);
        try {
            Method startActivitySync_method = getHideMethod("startActivitySync", Intent.class);
            return (Activity) callHideMethod(startActivitySync_method, intent);
        } catch (Throwable e) {
            e.printStackTrace();
            // Falls back to this object's inherited implementation rather than mBase, and unlike
            // the other launch methods it does not rethrow the forwarded call's exception.
            return super.startActivitySync(intent);
        }
    }

    @Override // android.app.Instrumentation
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        // Extras are added before forwarding so that the started activity, even in another
        // process, receives them. An exception thrown by the forwarded call is rethrown; any other
        // failure returns null.
        enableMultiprocessCircle(who, intent);
        try {
            // The parameter list must match the hidden signature exactly, so the primitive int is
            // given as Integer.TYPE; Integer.class would not match.
            Method execStartActivity_hide_method = getHideMethod("execStartActivity", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class);
            return (Instrumentation.ActivityResult) callHideMethod(execStartActivity_hide_method, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options);
        } catch (Throwable e) {
            e.printStackTrace();
            rethrowTargetException(e);
            return null;
        }
    }

    /**
     * Every intent in the array gets the extras before the single forwarded call; an empty array
     * is forwarded unchanged.
     */
    public int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target, Intent[] intents, Bundle options, int userId) {
        for (Intent intent : intents) {
            enableMultiprocessCircle(who, intent);
        }
        try {
            Method execStartActivitiesAsUser_hide_method = getHideMethod("execStartActivitiesAsUser", Context.class, IBinder.class, IBinder.class, Activity.class, Intent[].class, Bundle.class, Integer.TYPE);
            return (Integer) callHideMethod(execStartActivitiesAsUser_hide_method, who, contextThread, token, target, intents, options, Integer.valueOf(userId));
        } catch (Throwable e) {
            e.printStackTrace();
            rethrowTargetException(e);
        }
        // Reached only when the forwarded call failed with something other than a runtime
        // exception from inside it, so 0 doubles as the failure result.
        return 0;
    }

    @Override // android.app.Instrumentation
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
        enableMultiprocessCircle(who, intent);
        try {
            // Same lookup as the Activity overload except the fourth parameter is String.class,
            // which selects the overload taking a target name.
            Method execStartActivity_hide_method = getHideMethod("execStartActivity", Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class);
            return (Instrumentation.ActivityResult) callHideMethod(execStartActivity_hide_method, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options);
        } catch (Throwable e) {
            e.printStackTrace();
            rethrowTargetException(e);
            return null;
        }
    }

    @Override // android.app.Instrumentation
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        enableMultiprocessCircle(who, intent);
        try {
            // The trailing UserHandle.class selects the per-user overload; UserHandle exists only
            // from API 17, which the @TargetApi marks.
            Method execStartActivity_hide_method = getHideMethod("execStartActivity", Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class);
            return (Instrumentation.ActivityResult) callHideMethod(execStartActivity_hide_method, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options, user);
        } catch (Throwable e) {
            e.printStackTrace();
            rethrowTargetException(e);
            return null;
        }
    }

    @Override // android.app.Instrumentation
    public Instrumentation.ActivityResult execStartActivityAsCaller(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options, boolean ignoreTargetSecurity, int userId) {
        enableMultiprocessCircle(who, intent);
        try {
            // Boolean.TYPE and Integer.TYPE match the hidden method's primitive boolean and int
            // parameters.
            Method execStartActivityAsCaller_hide_method = getHideMethod("execStartActivityAsCaller", Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class, Boolean.TYPE, Integer.TYPE);
            return (Instrumentation.ActivityResult) callHideMethod(execStartActivityAsCaller_hide_method, who, contextThread, token, target, intent, Integer.valueOf(requestCode), options, Boolean.valueOf(ignoreTargetSecurity), Integer.valueOf(userId));
        } catch (Throwable e) {
            e.printStackTrace();
            rethrowTargetException(e);
            return null;
        }
    }

    // Walks up the wrapped instrumentation's class hierarchy to find a (possibly hidden) method.
    private Method getHideMethod(String methodName, Class<?>... parameterTypes) throws Throwable {
        Class clazz = this.mBase.getClass();
        while (true) {
            Method m;
            try {
                // getDeclaredMethod sees non-public methods but only those declared on this exact
                // class, so a miss moves to the superclass; Object itself is never searched.
                m = clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz != Object.class) {
                    continue;
                }
                m = null;
            }
            // Needed because the method may be hidden or non-public; the lookup is repeated on
            // every launch, nothing is cached.
            m.setAccessible(true);
            return m;
        }
    }

    private Object callHideMethod(Method method, Object... args) throws Throwable {
        // Runs on mBase, not this wrapper, so the framework's own code does the launch; an
        // exception thrown inside it arrives wrapped in InvocationTargetException.
        return method.invoke(this.mBase, args);
    }

    private static void rethrowTargetException(Throwable e) {
        // Only a RuntimeException cause is unwrapped and thrown: an IllegalStateException from the
        // forwarded call reaches the caller as itself, while a checked cause, an Error cause or a
        // reflection failure such as IllegalAccessException returns normally.
        if (e instanceof InvocationTargetException && e.getCause() instanceof RuntimeException) {
            throw (RuntimeException) e.getCause();
        }
    }

    private void enableMultiprocessCircle(Intent intent) {
        enableMultiprocessCircle(this.mBase.getTargetContext(), intent);
    }

    /**
     * Uses the explicit component if set, otherwise the activity the package manager resolves; a
     * null context or an intent that resolves to nothing gives false. E.g. a caller in
     * com.example.app launching com.example.app/.Detail gives true, launching another app's
     * activity gives false.
     */
    private static boolean targetsOwnPackage(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(context.getPackageManager());
        }
        return component != null && context.getPackageName().equals(component.getPackageName());
    }

    private void enableMultiprocessCircle(Context who, Intent intent) {
        // Logging intent.toString() first means a null intent throws here, before anything is
        // forwarded.
        LogUtil.i(TAG, "enableMultiprocessCircle " + intent.toString());
        // Nothing is added unless circle mode is on; the extras go onto the caller's own Intent
        // object, which is the one then forwarded.
        if (CircleManager.getInstance().isEnable()) {
            intent.putExtra("multiProcess", true);
            intent.putExtra("multiProcessCircleType", CircleManager.getInstance().getCircleType());
            LogUtil.i(TAG, "multiProcessCircleType " + CircleManager.getInstance().getCircleType());
            // Token and user id are added only for app circle and only when the target is in this
            // package, so they are not put on intents leaving the app; the room number is added
            // only in projection mode with app circle off.
            if (CircleManager.getInstance().isAppCircleEnabled()) {
                if (targetsOwnPackage(who, intent)) {
                    intent.putExtra("multiProcessCricleToken", LoginAPI.getInstance().getToken());
                    intent.putExtra("multiProcessCircleUserid", LoginAPI.getInstance().getUserId());
                    LogUtil.i(TAG, "multiProcessCricleToken set");
                    LogUtil.i(TAG, "multiProcessCircleUserid " + LoginAPI.getInstance().getUserId());
                }
            } else if (CircleManager.getInstance().isProjection()) {
                intent.putExtra("multiProcessCircleRoomNumber", CircleManager.getInstance().getCircleRoomNumber());
            }
        }
    }
}
