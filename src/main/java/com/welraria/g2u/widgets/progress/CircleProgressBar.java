/*
 * Draws a circular progress ring. A faint full-circle track is drawn first, then a rounded arc
 * over it whose sweep is mProgress / mMax of 360 degrees. setProgress and setMax only store the
 * value and invalidate. onDraw works out all geometry from the current size and padding on each
 * pass, so no measured state is kept.
 */
package com.welraria.g2u.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * After setProgress this always lies within 0..mMax; onDraw reads it as a fraction of mMax.
     */
    private float mProgress;
    private int mMax = 100;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF436F"));
    }

    public void setProgress(float progress) {
        // Clamps to 0..mMax; with mMax 100, an input of 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        // Zero or a negative value falls back to 100, so the division in onDraw never divides by
        // zero.
        mMax = max > 0 ? max : 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width, because the stroke is centred on the oval's
        // edge and would otherwise spill past the padding.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // -90 starts the arc at twelve o'clock; progress 25 of 100 sweeps 90 degrees clockwise to
        // three o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mProgressPaint);
    }
}
