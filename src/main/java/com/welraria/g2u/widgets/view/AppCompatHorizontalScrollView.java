/*
 * Wraps a HorizontalScrollView to report scroll offsets and a three-value scroll state to one
 * registered listener. Offset changes are forwarded straight from onScrollChanged, while the state
 * comes from touch events. A drag reports TOUCH_SCROLL. Lifting the finger starts a runnable that
 * samples the scroll offset every 50 ms on the handler, reporting FLING while the offset keeps
 * moving and IDLE once two samples match. mCurrentX is the state shared between those samples.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class AppCompatHorizontalScrollView extends HorizontalScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    private ScrollState mScrollState = ScrollState.IDLE;
    /**
     * Last sampled offset. It starts far from any normal scroll position so the first sample after
     * a release reports FLING, and it is not reset after IDLE.
     */
    private int mCurrentX = -9999999;

    private Handler mHandler;

    public AppCompatHorizontalScrollView(Context context) {
        this(context, null);
    }

    public AppCompatHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A no-argument Handler binds to the Looper of the thread that builds the view, so the
        // polling runnable runs on that thread.
        mHandler = new Handler();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener mOnScrollChangedListener) {
        this.mOnScrollChangedListener = mOnScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                mHandler.post(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollState = ScrollState.TOUCH_SCROLL;
                if (mOnScrollChangedListener != null) {
                    mOnScrollChangedListener.onScrollState(this, mScrollState);
                }
                // Cancels a polling loop still pending from an earlier release, so it cannot
                // report FLING or IDLE during the new drag.
                mHandler.removeCallbacks(scrollRunnable);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Equal offsets 50 ms apart mean scrolling has stopped. For example, samples 300 then
            // 300 give IDLE, while 300 then 340 give FLING and another poll.
            if (getScrollX() == mCurrentX) {
                mScrollState = ScrollState.IDLE;
                if (mOnScrollChangedListener != null) {
                    mOnScrollChangedListener.onScrollState(AppCompatHorizontalScrollView.this, mScrollState);
                }
                mHandler.removeCallbacks(this);
                return;
            } else {
                mScrollState = ScrollState.FLING;
                if (mOnScrollChangedListener != null) {
                    mOnScrollChangedListener.onScrollState(AppCompatHorizontalScrollView.this, mScrollState);
                }
                mCurrentX = getScrollX();
                mHandler.postDelayed(this, 50L);
            }
        }
    };

    public interface OnScrollChangedListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollState(HorizontalScrollView scrollView, AppCompatHorizontalScrollView.ScrollState scrollState);
    }

    public enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING
    }
}
