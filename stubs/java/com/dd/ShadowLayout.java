// Stands in for ShadowLayout (com.dd): a FrameLayout padded to leave room for a soft rounded shadow drawn behind its content.
package com.dd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welraria.g2u.R;

/**
 * Reads corner radius, blur radius, colour and offset from attributes and pads each side by the
 * blur radius plus the absolute offset; onDraw then paints a blurred round rect, shifted by the
 * offset, behind the children.
 */
public class ShadowLayout extends FrameLayout {

    private final float mCornerRadius;
    private final float mShadowRadius;
    private final float mDx;
    private final float mDy;
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        mCornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 4 * density);
        mShadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 4 * density);
        int shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, 0x33000000);
        mDx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
        mDy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
        a.recycle();
        mShadowPaint.setColor(shadowColor);
        if (mShadowRadius > 0) {
            mShadowPaint.setMaskFilter(new BlurMaskFilter(mShadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
        setWillNotDraw(false);
        int xPadding = (int) (mShadowRadius + Math.abs(mDx));
        int yPadding = (int) (mShadowRadius + Math.abs(mDy));
        setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft() + mDx, getPaddingTop() + mDy,
                getWidth() - getPaddingRight() + mDx, getHeight() - getPaddingBottom() + mDy);
        if (mRect.width() > 0 && mRect.height() > 0 && getPaddingLeft() + getPaddingTop() > 0) {
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        }
        super.onDraw(canvas);
    }
}
