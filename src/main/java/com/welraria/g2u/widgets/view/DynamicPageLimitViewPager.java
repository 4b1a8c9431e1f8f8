/*
 * Widens the ViewPager's off-screen page limit by one each time a later page is selected, and
 * narrows it by one each time an earlier page is selected.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DynamicPageLimitViewPager extends ViewPager {

    //动态设置offscreenpageLimitCount
    private int mOffscreenPageLimit;

    public DynamicPageLimitViewPager(Context context) {
        this(context, null);
    }

    public DynamicPageLimitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mOffscreenPageLimit = getOffscreenPageLimit();

        addOnPageChangeListener(new SimpleOnPageChangeListener() {

            private int currentPosition = getCurrentItem();

            @Override
            public void onPageSelected(int position) {
                if (position > currentPosition) {
                    currentPosition = position;
                    mOffscreenPageLimit ++;
                } else if (position < currentPosition) {
                    currentPosition = position;
                    mOffscreenPageLimit --;
                }
                // A jump counts as one step, so going from 0 to 3 and then back one page at a time
                // takes the count from 1 to 2, then 1, 0, -1; Math.abs keeps the value passed
                // non-negative.
                setOffscreenPageLimit(Math.abs(mOffscreenPageLimit));
            }
        });

    }

}
