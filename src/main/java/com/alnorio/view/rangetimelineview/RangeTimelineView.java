/*
 * Keeps the range as two pixel ends, with the end at -1 until the first size change clamps both
 * ends to the track and the maximum width and reports them. setRange is the path for each later
 * change: it skips equal ends, redraws, and reports the width and ends. onTouchEvent picks the
 * nearer handle on press, clamps each move against the minimum, maximum and track, and tells the
 * state listener when a drag begins and ends.
 */
package com.alnorio.view.rangetimelineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A selected range over a timeline lying under it: the range is framed by a border with a handle
 * at each end, and everything outside it is shaded. Dragging a handle moves that end, kept between
 * the minimum and maximum range width. Positions are in pixels from the left padding; the track
 * ends at the right padding.
 */
public class RangeTimelineView extends View {

    /**
     * Values passed to OnRangeChangeStateListener when a drag begins and when it ends.
     */
    private static final int STATE_DRAGGING = 0;
    private static final int STATE_IDLE = 1;

    public interface OnRangeChangeListener {
        void onRangeChange(int width, int startPx, int endPx);
    }

    public interface OnRangeChangeStateListener {
        void onRangeChangeState(int state);
    }

    /**
     * Which handle the current gesture moves, if any.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor;
    private int mBorderWidth;
    private int mIndicatorColor;
    private int mIndicatorWidth;
    private int mTimelineColor;
    /**
     * Multiplied by the indicator width, gives how far from a handle's center a press still grabs
     * it.
     */
    private float mTouchOffsetScale;
    private boolean mDragEnabled;
    /**
     * Zero means no minimum or no maximum width.
     */
    private int mMinRangeWidth;
    private int mMaxRangeWidth;
    /**
     * Range ends in pixels from the left padding, as given to the range listener.
     */
    private int mStartPx;
    private int mEndPx;
    private int mDragging = DRAG_NONE;

    private OnRangeChangeListener mOnRangeChangeListener;
    private OnRangeChangeStateListener mOnRangeChangeStateListener;

    public RangeTimelineView(Context context) {
        this(context, null);
    }

    public RangeTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeTimelineView, defStyleAttr, 0);
        mBorderColor = a.getColor(R.styleable.RangeTimelineView_borderColor, Color.WHITE);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.RangeTimelineView_borderWidth,
                getResources().getDimensionPixelSize(R.dimen.range_default_border_width));
        mIndicatorColor = a.getColor(R.styleable.RangeTimelineView_indicatorColor, Color.WHITE);
        mIndicatorWidth = a.getDimensionPixelSize(R.styleable.RangeTimelineView_indicatorWidth,
                getResources().getDimensionPixelSize(R.dimen.range_default_indicator_width));
        mTimelineColor = a.getColor(R.styleable.RangeTimelineView_timelineColor, 0x99000000);
        mTouchOffsetScale = a.getFloat(R.styleable.RangeTimelineView_touchOffsetScale, 4f);
        mDragEnabled = a.getBoolean(R.styleable.RangeTimelineView_dragEnabled, true);
        mMinRangeWidth = a.getDimensionPixelSize(R.styleable.RangeTimelineView_minRangeWidth, 0);
        mMaxRangeWidth = a.getDimensionPixelSize(R.styleable.RangeTimelineView_maxRangeWidth, 0);
        mStartPx = a.getDimensionPixelSize(R.styleable.RangeTimelineView_rangeStartX, 0);
        // -1 until the track is known: the range then reaches its end.
        mEndPx = a.getDimensionPixelSize(R.styleable.RangeTimelineView_rangeEndX, -1);
        a.recycle();
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        mOnRangeChangeListener = listener;
    }

    public void setOnRangeChangeStateListener(OnRangeChangeStateListener listener) {
        mOnRangeChangeStateListener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        mDragEnabled = dragEnabled;
    }

    public void setMinRangeWidth(int minRangeWidth) {
        mMinRangeWidth = minRangeWidth;
        // Applies only once the end is known; the end grows, capped at the track when laid out.
        // Start 100, end 150 and min 80 on a 300 track give end 180.
        if (mEndPx >= 0 && getRangeWidth() < minRangeWidth) {
            int end = mStartPx + minRangeWidth;
            int track = getTrackWidth();
            setRange(mStartPx, track > 0 ? Math.min(end, track) : end);
        }
    }

    public void setMaxRangeWidth(int maxRangeWidth) {
        mMaxRangeWidth = maxRangeWidth;
        // Zero means no maximum; start 50, end 400 and max 200 give end 250.
        if (mEndPx >= 0 && maxRangeWidth > 0 && getRangeWidth() > maxRangeWidth) {
            setRange(mStartPx, mStartPx + maxRangeWidth);
        }
    }

    /**
     * Puts the range at the given ends, within the track once it is laid out.
     */
    public void scrollRange(int startPx, int endPx) {
        int track = getTrackWidth();
        // Start 400 and end 100 on a 300 track give end 400, then 300, and start 300, an empty
        // range at the track's end; start -20 and end 500 give 0 to 300.
        int start = Math.max(0, startPx);
        int end = Math.max(start, endPx);
        if (track > 0) {
            end = Math.min(end, track);
            start = Math.min(start, end);
        }
        setRange(start, end);
    }

    public int getRangeWidth() {
        // With the end still -1, the range runs to the track's end.
        return (mEndPx < 0 ? getTrackWidth() : mEndPx) - mStartPx;
    }

    private int getTrackWidth() {
        // Zero before layout, which the callers read as not laid out.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private void setRange(int startPx, int endPx) {
        // Equal ends neither redraw nor notify.
        if (startPx == mStartPx && endPx == mEndPx) {
            return;
        }
        mStartPx = startPx;
        mEndPx = endPx;
        invalidate();
        if (mOnRangeChangeListener != null) {
            mOnRangeChangeListener.onRangeChange(mEndPx - mStartPx, mStartPx, mEndPx);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int track = getTrackWidth();
        // Width 500 with 10 px padding on each side gives track 480; an end of -1 becomes 480, and
        // with start 100 and max 200 it becomes 300.
        int end = mEndPx < 0 ? track : Math.min(mEndPx, track);
        if (mMaxRangeWidth > 0) {
            end = Math.min(end, mStartPx + mMaxRangeWidth);
        }
        // Once laid out the range is reported even when unchanged, so a listener set after the
        // ends were given still hears it.
        mStartPx = Math.min(mStartPx, end);
        mEndPx = end;
        invalidate();
        if (mOnRangeChangeListener != null) {
            mOnRangeChangeListener.onRangeChange(mEndPx - mStartPx, mStartPx, mEndPx);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mEndPx < 0) {
            return;
        }
        int height = getHeight();
        float start = getPaddingLeft() + mStartPx;
        float end = getPaddingLeft() + mEndPx;

        mPaint.setColor(mTimelineColor);
        // The shade stops at the handles' outer edges, so the handles sit just outside the range.
        canvas.drawRect(0, 0, start - mIndicatorWidth, height, mPaint);
        canvas.drawRect(end + mIndicatorWidth, 0, getWidth(), height, mPaint);

        mPaint.setColor(mBorderColor);
        // The top and bottom border strips span only the range.
        canvas.drawRect(start, 0, end, mBorderWidth, mPaint);
        canvas.drawRect(start, height - mBorderWidth, end, height, mPaint);

        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(start - mIndicatorWidth, 0, start, height, mPaint);
        canvas.drawRect(end, 0, end + mIndicatorWidth, height, mPaint);
    }

    /**
     * Only touches on a handle are taken; the rest go to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getPaddingLeft();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false lets the press and the rest of its gesture go to the views
                // beneath.
                if (!mDragEnabled || mEndPx < 0) {
                    return false;
                }
                float reach = mIndicatorWidth * mTouchOffsetScale;
                // Handle centers sit half an indicator outside each end. Indicator 8 and scale 4
                // give a reach of 32, so with start 100 a press at 120 is 24 from center 96 and
                // grabs the start handle when the end is farther.
                float toStart = Math.abs(x - (mStartPx - mIndicatorWidth / 2f));
                float toEnd = Math.abs(x - (mEndPx + mIndicatorWidth / 2f));
                if (toStart > reach && toEnd > reach) {
                    return false;
                }
                // A press within reach of both handles takes the nearer one, and the start handle
                // on a tie.
                mDragging = toStart <= toEnd ? DRAG_START : DRAG_END;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyState(STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_START) {
                    int start = Math.round(x);
                    // With end 300, min 50 and max 200, x 280 gives start 250 and x 50 gives start
                    // 100.
                    start = Math.min(start, mEndPx - mMinRangeWidth);
                    if (mMaxRangeWidth > 0) {
                        start = Math.max(start, mEndPx - mMaxRangeWidth);
                    }
                    setRange(Math.max(0, start), mEndPx);
                } else if (mDragging == DRAG_END) {
                    int end = Math.round(x);
                    // The same clamps mirrored, then capped at the track's end.
                    end = Math.max(end, mStartPx + mMinRangeWidth);
                    if (mMaxRangeWidth > 0) {
                        end = Math.min(end, mStartPx + mMaxRangeWidth);
                    }
                    setRange(mStartPx, Math.min(getTrackWidth(), end));
                }
                return mDragging != DRAG_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifts that were not drags are not consumed.
                if (mDragging == DRAG_NONE) {
                    return false;
                }
                mDragging = DRAG_NONE;
                notifyState(STATE_IDLE);
                return true;
            default:
                // Other actions, such as extra pointers, are kept only during a drag.
                return mDragging != DRAG_NONE;
        }
    }

    private void notifyState(int state) {
        if (mOnRangeChangeStateListener != null) {
            mOnRangeChangeStateListener.onRangeChangeState(state);
        }
    }
}
