/*
 * Holds four corner radii and a paint, and on each draw rebuilds one path from the current bounds
 * and those radii. Every setter changes one value and calls invalidateSelf so the owner redraws;
 * setRadius sets all four corners at once.
 */
package com.welraria.g2u.widgets.dradable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A filled rectangle whose four corners each have their own radius.
 */
public class RoundRectDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomRightRadius;
    private float mBottomLeftRadius;

    public RoundRectDrawable() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        // One value for all four corners.
        mTopLeftRadius = mTopRightRadius = mBottomRightRadius = mBottomLeftRadius = radius;
        invalidateSelf();
    }

    public void setTopLeftRadius(float radius) {
        mTopLeftRadius = radius;
        invalidateSelf();
    }

    public void setTopRightRadius(float radius) {
        mTopRightRadius = radius;
        invalidateSelf();
    }

    public void setBottomRightRadius(float radius) {
        mBottomRightRadius = radius;
        invalidateSelf();
    }

    public void setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
        invalidateSelf();
    }

    public float getTopLeftRadius() {
        return mTopLeftRadius;
    }

    public float getTopRightRadius() {
        return mTopRightRadius;
    }

    public float getBottomRightRadius() {
        return mBottomRightRadius;
    }

    public float getBottomLeftRadius() {
        return mBottomLeftRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are read on every draw, so resizing needs no extra call.
        mRect.set(getBounds());
        mPath.reset();
        // Radii are given as x,y pairs for each corner, clockwise from top-left; equal pairs give
        // circular corners.
        mPath.addRoundRect(mRect, new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius}, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is stored on the paint, so it combines with the alpha of the colour set by
        // setColor.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave transparent pixels and the colour may have alpha, so the drawable
        // never reports itself opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
