/*
 * A lazily created shared instance stores a pair of media-check listeners, so one component can
 * register them and another can fetch them later. The listeners stay referenced until put is
 * called again.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.interfaces.OnCheckedMediaListener;
import com.welraria.g2u.interfaces.OnCheckedMediaResultListener;

public class MaterialSelectionContainer {

    private static MaterialSelectionContainer mContainer;

    private OnCheckedMediaListener mOnCheckMediaListener;
    private OnCheckedMediaResultListener mOnCheckMediaResultListener;

    /**
     * Replaces both listeners together. Passing null for one clears it, and any previous pair is
     * dropped.
     */
    public void put(OnCheckedMediaListener onCheckMediaListener, OnCheckedMediaResultListener onCheckMediaResultListener) {
        this.mOnCheckMediaListener = onCheckMediaListener;
        this.mOnCheckMediaResultListener = onCheckMediaResultListener;
    }

    public OnCheckedMediaListener getOnCheckMediaListener() {
        return mOnCheckMediaListener;
    }

    public OnCheckedMediaResultListener getOnCheckMediaResultListener() {
        return mOnCheckMediaResultListener;
    }

    /**
     * A public constructor means separate instances can exist. They do not share listeners with
     * the one returned by get().
     */
    public MaterialSelectionContainer() {
    }

    public static MaterialSelectionContainer get() {
        if (mContainer == null) {
            mContainer = new MaterialSelectionContainer();
        }
        return mContainer;
    }
}
