// Stands in for SmartRefreshLayout: a pull-to-refresh ViewGroup holding one content view under a header.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    /**
     * In this stub the creator stays null until setDefaultRefreshHeaderCreater is called, so a
     * layout without a header child ends up with no header at all; the library instead starts with
     * a default creator that builds a header of its own.
     */
    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mHeaderInitialized;
    private int mSpinner;
    private int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub ignores the AttributeSet apart from passing it to the superclass, so layout
        // attributes such as a header height or an enable-refresh flag take no effect; the library
        // reads its own styleable attributes in this constructor.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
    }

    private void setupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null && !(child instanceof RefreshHeader)) {
                mContent = child;
            }
        }
        if (mHeader == null && sHeaderCreater != null) {
            mHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
        }
        if (mHeader != null && mHeader.getView().getParent() == null) {
            View headerView = mHeader.getView();
            LayoutParams lp = headerView.getLayoutParams();
            addView(headerView, 0, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mContent != null) {
            // the content is drawn over a header that stays behind it
            mContent.bringToFront();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView()) {
                LayoutParams lp = child.getLayoutParams();
                int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width), hSpec);
                if (child.getMeasuredHeight() > 0) {
                    mHeaderHeight = child.getMeasuredHeight();
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = child.getLayoutParams();
        int pw = getPaddingLeft() + getPaddingRight();
        int ph = getPaddingTop() + getPaddingBottom();
        int hMode = MeasureSpec.getMode(parentHeightMeasureSpec);
        int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT && hMode != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentHeightMeasureSpec) - ph), MeasureSpec.EXACTLY)
                : getChildMeasureSpec(parentHeightMeasureSpec, ph, lp.height);
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, pw, lp.width), childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        if (mHeader != null) {
            View header = mHeader.getView();
            int hw = header.getMeasuredWidth();
            int hl = left + Math.max(0, (innerWidth - hw) / 2);
            int ht = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top + mSpinner - mHeaderHeight;
            header.layout(hl, ht, hl + hw, ht + header.getMeasuredHeight());
            if (!mHeaderInitialized && mHeaderHeight > 0) {
                mHeaderInitialized = true;
                mHeader.onInitialized(this, mHeaderHeight, getMaxDragHeight());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || (mHeader != null && child == mHeader.getView())) {
                continue;
            }
            int ct = top + (child == mContent ? mSpinner : 0);
            child.layout(left, ct, left + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }

    private int getMaxDragHeight() {
        return mHeaderHeight * 5 / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mState == RefreshState.Refreshing || mState == RefreshState.RefreshFinish) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mState == RefreshState.Refreshing || mState == RefreshState.RefreshFinish) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                }
                if (mDragging) {
                    // resistance grows as the pull goes on
                    float pulled = Math.max(0, dy);
                    int max = getMaxDragHeight();
                    int offset = (int) (max * (1 - Math.exp(-pulled / max)));
                    moveSpinner(offset, true);
                    setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        animateSpinner(mHeaderHeight, this::startRefresh);
                    } else {
                        animateSpinner(0, () -> setState(RefreshState.None));
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canContentScrollUp() {
        return mContent != null && mContent.canScrollVertically(-1);
    }

    private void moveSpinner(int spinner, boolean pulling) {
        if (spinner == mSpinner) {
            return;
        }
        mSpinner = spinner;
        if (mHeader != null) {
            float percent = mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight;
            int extend = getMaxDragHeight() - mHeaderHeight;
            if (pulling) {
                mHeader.onPullingDown(percent, spinner, mHeaderHeight, extend);
            } else {
                mHeader.onReleasing(percent, spinner, mHeaderHeight, extend);
            }
        }
        requestLayout();
    }

    private void animateSpinner(int to, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final boolean opening = to > mSpinner;
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), opening));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!mCanceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, getMaxDragHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int stay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        postDelayed(() -> {
            if (mState != RefreshState.None) {
                return;
            }
            setState(RefreshState.PullDownToRefresh);
            animateSpinner(mHeaderHeight, () -> {
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            });
        }, Math.max(0, delayed));
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }
}
