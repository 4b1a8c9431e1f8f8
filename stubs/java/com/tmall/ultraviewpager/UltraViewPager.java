// Stands in for UltraViewPager: a ViewPager wrapper with auto-scroll, an endless start position, item ratio and partly visible side pages.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScrollMode mScrollMode = ScrollMode.HORIZONTAL;
    private int mAutoScrollInterval;
    private boolean mInfiniteLoop;
    private double mItemRatio = Double.NaN;
    private float mMultiScreen = 1f;
    private boolean mTouching;
    private boolean mScheduled;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            mScheduled = false;
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null || adapter.getCount() <= 1 || mAutoScrollInterval <= 0) {
                return;
            }
            if (!mTouching) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    mViewPager.setCurrentItem(mInfiniteLoop ? adapter.getCount() / 2 : 0, false);
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
            }
            schedule();
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * The mode is only stored here and the inner ViewPager always scrolls sideways, whereas
     * UltraViewPager turns its pager vertical for VERTICAL.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        mScrollMode = scrollMode;
    }

    public ScrollMode getScrollMode() {
        return mScrollMode;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        moveToLoopStart();
        schedule();
    }

    public PagerAdapter getAdapter() {
        return mViewPager.getAdapter();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    /** With an endless adapter, starts in its middle so both directions can be scrolled. */
    public void setInfiniteLoop(boolean infiniteLoop) {
        // Unlike UltraViewPager, which wraps the adapter so its pages repeat, this stub only jumps
        // to the middle of the adapter it was given. A plain adapter of 5 pages therefore starts
        // at page 2 and still ends at page 4.
        mInfiniteLoop = infiniteLoop;
        moveToLoopStart();
    }

    private void moveToLoopStart() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mInfiniteLoop && adapter != null && adapter.getCount() > 1) {
            mViewPager.setCurrentItem(adapter.getCount() / 2, false);
        }
    }

    public void setAutoScroll(int intervalInMillis) {
        mAutoScrollInterval = intervalInMillis;
        schedule();
    }

    public void disableAutoScroll() {
        mAutoScrollInterval = 0;
        mHandler.removeCallbacks(mScrollTask);
        mScheduled = false;
    }

    private void schedule() {
        if (mScheduled || mAutoScrollInterval <= 0 || !isAttachedToWindow()) {
            return;
        }
        mScheduled = true;
        mHandler.postDelayed(mScrollTask, mAutoScrollInterval);
    }

    /** Width over height of one page; used when the height is not fixed. */
    public void setItemRatio(double ratio) {
        mItemRatio = ratio;
        requestLayout();
    }

    /** Share of the width one page takes; the neighbours show in the rest. */
    public void setMultiScreen(float ratio) {
        mMultiScreen = ratio <= 0 || ratio > 1 ? 1f : ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int side = (int) (width * (1 - mMultiScreen) / 2);
        if (mViewPager.getPaddingLeft() != side) {
            mViewPager.setPadding(side, 0, side, 0);
        }
        if (!Double.isNaN(mItemRatio) && mItemRatio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && width > 0) {
            int height = (int) ((width - side * 2) / mItemRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mScrollTask);
        mScheduled = false;
    }
}
