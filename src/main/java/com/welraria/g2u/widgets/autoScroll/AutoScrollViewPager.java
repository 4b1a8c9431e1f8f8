/*
 * A Runnable on the main-thread Handler advances the pager and re-posts itself every mInterval
 * milliseconds while mAutoScroll is set. dispatchTouchEvent records whether a finger is down so
 * the task skips the move but keeps its schedule. Detaching removes the pending task and attaching
 * starts it again when auto scroll was on.
 */
package com.welraria.g2u.widgets.autoScroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval while auto scroll is on; a touch holds it.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between page changes; a new value applies from the next posting.
     */
    private long mInterval = 3000L;
    private boolean mAutoScroll;
    private boolean mTouching;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Once auto scroll is off the task stops re-posting, ending the loop.
            if (!mAutoScroll) return;
            // With no adapter, one page, or a touch in progress, no page changes but the task
            // still reschedules.
            if (!mTouching && getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                // After the last page it goes back to page 0 with a smooth scroll.
                setCurrentItem(next < getAdapter().getCount() ? next : 0, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing first means repeated starts leave only one pending task.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Any other action, such as UP or CANCEL, clears the flag.
        mTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAutoScroll is left as it was, so onAttachedToWindow can resume.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }
}
