// Stands in for GrowingIO's ClassExistHelper: type checks against support-library classes.
package com.growingio.android.sdk.utils;

public class ClassExistHelper {
    public static boolean instanceOfSupportFragment(Object object) {
        return object instanceof android.support.v4.app.Fragment;
    }
}
