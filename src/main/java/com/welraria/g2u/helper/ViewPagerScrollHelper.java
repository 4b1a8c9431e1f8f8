/*
 * Changes the speed of ViewPager page changes by putting this Scroller into the pager's private
 * mScroller field with reflection. Every scroll then uses mScrollerDuration in milliseconds, 1000
 * by default, whatever duration the pager asks for.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScrollHelper extends Scroller {
    private static ViewPagerScrollHelper mHelper;
    private int mScrollerDuration = 1000;

    private ViewPagerScrollHelper(Context context) {
        super(context);
    }

    public static ViewPagerScrollHelper newInstance(Context context){
        // Stores the new instance in the static mHelper, which setScrollerDuration returns for
        // chaining.
        return mHelper = new ViewPagerScrollHelper(context);
    }

    public ViewPagerScrollHelper setScrollerDuration(int duration){
        this.mScrollerDuration = duration;
        return mHelper;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollerDuration);
    }

    public void initViewpager(ViewPager viewPager){
        try {
            Field mField;
            mField = viewPager.getClass().getDeclaredField("mScroller");
            mField.setAccessible(true);
            // If the field is not found or cannot be set, the error is only printed and the pager
            // keeps its own scroller.
            mField.set(viewPager, this);

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
