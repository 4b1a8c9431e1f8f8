/*
 * Draws a centred row of equal hollow circles, one per page, and fills the circle of the selected
 * page. As a pager navigator it reacts only to page selection, not to scroll offsets. onMeasure
 * sizes the view from the circle count, so the count must be set before layout, or followed by
 * notifyDataSetChanged, which re-measures and redraws.
 */
package com.welraria.g2u.widgets.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of hollow dots with the current page's dot filled.
 */
public class DummyCircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCircleCount;
    /**
     * One colour serves for both hollow and filled circles.
     */
    private int mCircleColor = 0xFFFF436F;
    private int mCurrentIndex;

    public DummyCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the radius is 6 px, the gap 16 px and the stroke 2 px.
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setStrokeWidth(density);
    }

    /**
     * Does not re-measure on its own; call notifyDataSetChanged after changing the count.
     */
    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 3 circles the width is 3*12 + 2*16 + 2*2 = 72 px plus padding; the
        // stroke term leaves room on both ends so the outer strokes are not cut off.
        int width = (int) (mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing + mPaint.getStrokeWidth() * 2)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2 + mPaint.getStrokeWidth() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mCircleColor);
        float total = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        // Starts at the first centre so that the row, stroke aside, sits in the middle of the full
        // width.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // Only the circle at mCurrentIndex is filled; an index beyond the count leaves all of
            // them hollow.
            mPaint.setStyle(i == mCurrentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
