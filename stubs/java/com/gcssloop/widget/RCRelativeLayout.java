// Stands in for rclayout's RCRelativeLayout: a RelativeLayout clipped to rounded corners (or a circle), with an optional stroke and a checked state.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;

/**
 * A clip path, rebuilt on each size change as a circle fitting the smaller side or as a rounded
 * rect, clips all drawing. The stroke is drawn along that path at twice its width inside the same
 * clip, so only the inner half shows, in the colour for the current drawable state. Being checked
 * adds state_checked to that state, so setChecked can change the stroke colour.
 */
public class RCRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private float mRadius;
    private boolean mRoundAsCircle;
    private float mStrokeWidth;
    private ColorStateList mStrokeColor;
    private boolean mChecked;
    private final Path mClipPath = new Path();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        mRadius = a.getDimension(R.styleable.RCRelativeLayout_round_corner, 0);
        mRoundAsCircle = a.getBoolean(R.styleable.RCRelativeLayout_round_as_circle, false);
        mStrokeWidth = a.getDimension(R.styleable.RCRelativeLayout_stroke_width, 0);
        mStrokeColor = a.getColorStateList(R.styleable.RCRelativeLayout_stroke_color);
        a.recycle();
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        mClipPath.reset();
        if (mRoundAsCircle) {
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (getWidth() > 0) {
            canvas.clipPath(mClipPath);
        }
        super.draw(canvas);
        canvas.restore();
        if (mStrokeWidth > 0 && mStrokeColor != null) {
            mStrokePaint.setStrokeWidth(mStrokeWidth * 2);
            mStrokePaint.setColor(mStrokeColor.getColorForState(getDrawableState(), mStrokeColor.getDefaultColor()));
            canvas.save();
            canvas.clipPath(mClipPath);
            canvas.drawPath(mClipPath, mStrokePaint);
            canvas.restore();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = ColorStateList.valueOf(strokeColor);
        invalidate();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
