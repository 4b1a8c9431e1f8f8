// Stands in for bigkoo pickerview's WheelView: a vertical wheel of items that is dragged or flung and settles on the centre one.
package com.bigkoo.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private String mLabel;
    private boolean mCenterLabel = true;
    private int mCenterColor = 0xFF2A2A2A;
    /**
     * Fixed here, while bigkoo's WheelView can change it through setTextColorOut.
     */
    private final int mOuterColor = 0xFFA8A8A8;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private ValueAnimator mSettle;
    private VelocityTracker mVelocityTracker;
    private final float mItemHeight;
    /** Scroll in pixels; item i sits in the centre at i * mItemHeight. */
    private float mScrollY;
    private float mLastY;
    private float mDownY;
    private int mSelected;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only View, while bigkoo's WheelView also reads its own styled attributes
     * such as text size and colours.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 17sp, while bigkoo's wheel exposes setTextSize.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                context.getResources().getDisplayMetrics()));
        // The divider colour is fixed, while bigkoo's wheel offers setDividerColor.
        mDividerPaint.setColor(0xFFD5D5D5);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mItemHeight = Math.max(1f, (fm.bottom - fm.top) * 1.8f);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(Math.min(mSelected, Math.max(0, count() - 1)));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabelOnly) {
        mCenterLabel = centerLabelOnly;
    }

    public void setTextColorCenter(int color) {
        mCenterColor = color;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        cancelSettle();
        mSelected = Math.max(0, index);
        mScrollY = mSelected * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return indexAt(Math.round(mScrollY / mItemHeight));
    }

    private int indexAt(int step) {
        int count = count();
        if (mCyclic) {
            return ((step % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, step));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(label(i, true)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String label(int index, boolean center) {
        Object item = mAdapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        if (mLabel != null && (center || !mCenterLabel)) {
            text += mLabel;
        }
        return text;
    }

    /**
     * Items are drawn flat, fading with distance from the centre, without the cylinder-like
     * scaling of bigkoo's wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int first = (int) Math.floor(mScrollY / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int step = first; step <= first + VISIBLE_ITEMS + 2; step++) {
            if (!mCyclic && (step < 0 || step >= count)) {
                continue;
            }
            float y = centerY + step * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY);
            boolean center = distance < half;
            mTextPaint.setColor(center ? mCenterColor : mOuterColor);
            mTextPaint.setAlpha(Math.max(40, (int) (255 * (1 - distance / (centerY + mItemHeight)))));
            canvas.drawText(label(indexAt(step), center), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                mLastY = mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(event.getY() - mDownY) < mItemHeight / 4) {
                    // a tap moves the tapped item into the centre
                    int steps = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    smoothTo(Math.round(mScrollY / mItemHeight) + steps);
                } else if (Math.abs(velocity) > 300) {
                    float target = mScrollY - velocity * 0.3f;
                    smoothTo(Math.round(target / mItemHeight));
                } else {
                    smoothTo(Math.round(mScrollY / mItemHeight));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void clampScroll() {
        if (!mCyclic) {
            mScrollY = Math.max(0, Math.min((count() - 1) * mItemHeight, mScrollY));
        }
    }

    private void smoothTo(int step) {
        if (!mCyclic) {
            step = Math.max(0, Math.min(count() - 1, step));
        }
        final int target = step;
        cancelSettle();
        mSettle = ValueAnimator.ofFloat(mScrollY, target * mItemHeight);
        mSettle.setDuration(300);
        mSettle.setInterpolator(new DecelerateInterpolator());
        mSettle.addUpdateListener(a -> {
            mScrollY = (Float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f) {
                mSettle = null;
                settle(target);
            }
        });
        mSettle.start();
    }

    private void cancelSettle() {
        if (mSettle != null) {
            ValueAnimator settle = mSettle;
            mSettle = null;
            settle.cancel();
        }
    }

    private void settle(int step) {
        int index = indexAt(step);
        mScrollY = index * mItemHeight;
        mSelected = index;
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
        invalidate();
    }
}
