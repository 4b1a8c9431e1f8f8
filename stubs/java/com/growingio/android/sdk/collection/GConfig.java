// Stands in for GrowingIO's GConfig: the plain analytics stand-in never replaces the process's Instrumentation.
package com.growingio.android.sdk.collection;

public class GConfig {
    public static boolean sCanHook = false;
}
