/*
 * Draws a centred row of filled dots, one per page, whose size and colour follow the pager's
 * scroll: the dot being left shrinks toward the small radius as the next one grows. onPageScrolled
 * stores the page and offset, and fraction() turns them into a weight from 0 to 1 for each dot.
 * onDraw maps that weight to a radius and picks the selected colour once it reaches one half. The
 * count must be set before layout, or followed by notifyDataSetChanged.
 */
package com.welraria.g2u.widgets.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots; the current page's dot grows and takes the selected colour as the pager moves.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMinRadius;
    private final float mMaxRadius;
    private final float mSpacing;
    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = 0xFFFF436F;
    private int mCurrentIndex;
    private float mOffset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mMinRadius = 3 * density;
        // At density 2 the radii are 6 and 8 px and the gap is 16 px.
        mMaxRadius = 4 * density;
        mSpacing = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets room for its largest size, so growth never moves the row: 3 dots at
        // density 2 take 3*16 + 2*16 = 80 px plus padding.
        int width = (int) (mCircleCount * mMaxRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (mMaxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * With page 2 and offset 0.3, dot 2 weighs 0.7, dot 3 weighs 0.3 and every other dot 0.
     */
    private float fraction(int index) {
        if (index == mCurrentIndex) return 1 - mOffset;
        if (index == mCurrentIndex + 1) return mOffset;
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = mCircleCount * mMaxRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        float x = (getWidth() - total) / 2f + mMaxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float f = fraction(i);
            // In that example dot 2 keeps the selected colour and dot 3 does not; at an offset of
            // exactly 0.5 both have it.
            mPaint.setColor(f >= 0.5f ? mSelectedCircleColor : mNormalCircleColor);
            // The radius grows linearly with the weight: 0.7 gives 6 + 2*0.7 = 7.4 px at density
            // 2.
            canvas.drawCircle(x, y, mMinRadius + (mMaxRadius - mMinRadius) * f, mPaint);
            // Centres stay a fixed step apart, based on the largest radius.
            x += mMaxRadius * 2 + mSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // Clearing the offset draws the selected dot at full size until scrolling starts again.
        mOffset = 0;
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
