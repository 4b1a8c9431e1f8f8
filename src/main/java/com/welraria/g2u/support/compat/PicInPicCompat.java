/*
 * Uses reflection to look up a vendor split-mode manager by class name and query it for an
 * activity's split rectangle. A missing class, a missing method or an exception thrown inside the
 * call prints the error and leaves the result false.
 */
package com.welraria.g2u.support.compat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PicInPicCompat {
    public static class MEIZU_PIP {

        public static boolean setPicInPic(Activity activity, Rect rect) {
            // Stays false unless the reflected call returns true.
            boolean result = false;
            Class<?> splitModeManagerClass;
            try {
                splitModeManagerClass = Class.forName("meizu.splitmode.FlymeSplitModeManager");
                Method getInstanceMethod = splitModeManagerClass.getMethod("getInstance", Context.class);
                // getInstance is static, so it is invoked with a null receiver and the activity as
                // its Context argument.
                Object splitModeManager = getInstanceMethod.invoke(null, activity);
                Method getActivitySplitRect = splitModeManagerClass.getMethod("getActivitySplitRect", Activity.class, Rect.class);
                // The activity and rect are passed to the vendor method as they are, and its
                // Boolean result is unboxed.
                result = (Boolean) getActivitySplitRect.invoke(splitModeManager, activity, rect);
            } catch (IllegalAccessException | NoSuchMethodException | ClassNotFoundException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
