/*
 * Draws a filled, anti-aliased, translucent black circle as wide as the view's shorter side and
 * centered in it. onMeasure records the smaller spec size and onDraw places a square of that size
 * in the middle and paints the circle inside it. Every constructor ends in init, which sets up the
 * paint and a reusable rectangle, so both are ready before any draw.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class CircleColorCoverView extends View {
    /**
     * Black with alpha 0x19 out of 0xFF, roughly 10% opacity.
     */
    private int mBackgroundColor = Color.parseColor("#19000000");
    private int mViewSize;
    private Paint mBackgroundPaint;// 背景Paint
    private RectF mInnerRectF;// 圆心Rect

    public CircleColorCoverView(Context context) {
        this(context, null);
    }

    public CircleColorCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleColorCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleColorCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
        mInnerRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Taken from the spec sizes, e.g. 300x200 gives 200.
        mViewSize = Math.min(viewWidth, viewHeight);
        // The full spec sizes are used in every mode, so wrap_content fills whatever the parent
        // offers.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is reused, so drawing allocates nothing per frame.
        mInnerRectF.set(0, 0, mViewSize, mViewSize);
        // For a 300x200 view the square shifts 50 on x, giving center (150, 100) and radius 100.
        mInnerRectF.offset((getWidth() - mViewSize) / 2, (getHeight() - mViewSize) / 2);
        canvas.drawCircle(mInnerRectF.centerX(), mInnerRectF.centerY(), mViewSize / 2, mBackgroundPaint);
    }

}
