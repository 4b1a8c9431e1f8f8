/*
 * Draws a horizontal rounded bar filled with a color gradient, with a pointer drawable over it,
 * and lets the user drag to pick a progress from 0 to 100 along with the color interpolated at
 * that spot. The constructor reads the pointer and sizes from styled attributes, falling back to
 * resource defaults. onMeasure fits the bar into the available width after reserving room for the
 * pointer and side offsets, and onDraw places the pointer at the progress fraction of the bar
 * width. Drags go through setProgress, which clamps the value, caches the color, redraws and
 * notifies the listener; lifting or cancelling the touch sends onProgressDone.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welraria.g2u.R;

public class ColorSeekBar extends View {

    /**
     * Progress scale. For example, getProgressF turns 50 into 0.5, and onTouchEvent scales the
     * touch fraction by this value.
     */
    private final static int MAX_PROGRESS = 100;

    /**
     * Red sits at both ends, so the hue wraps around. With seven stops the bar has six equal
     * segments, each about 16.7 progress units wide.
     */
    private final int[] DEFAULT_GRADIENT_COLORS = new int[]{
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            Color.CYAN,
            Color.BLUE,
            Color.MAGENTA,
            Color.RED
    };

    private int mProgress;
    /**
     * Integer.MIN_VALUE marks the color as not yet computed, so getCurrentColor derives it from
     * mProgress until setProgress stores one.
     */
    private int mCurrentColor = Integer.MIN_VALUE;
    private Drawable mPointerDrawable;

    private float mRadius;
    private int[] mGradientColors;
    private LinearGradient mGradient;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    /**
     * mSeekBarWidth is the gradient bar alone, without the pointer or side offsets. An exact-width
     * measure pass overwrites it.
     */
    private int mSeekBarWidth, mSeekBarHeight;
    private int mPointerOffsetX, mPointerOffsetY;
    /**
     * Horizontal margin beside the bar; getExtraWidth counts it once on each side.
     */
    private int mColorRectExtendOffsetX;

    private Paint mPaint;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mGradientColors = DEFAULT_GRADIENT_COLORS;
        mProgress = 0;

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ColorSeekBar, defStyleAttr, 0);
        mPointerDrawable = a.getDrawable(R.styleable.ColorSeekBar_csPointer);
        if (mPointerDrawable == null) {
            // Built-in pointer icon, used when the attribute is absent.
            mPointerDrawable = getResources().getDrawable(R.drawable.icon_26_edit_color_control);
        }
        mRadius = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csSeekBarRadius, getResources().getDimensionPixelSize(R.dimen.default_bar_cap_radius));
        mSeekBarHeight = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csSeekBarHeight, getResources().getDimensionPixelSize(R.dimen.default_bar_height));
        mSeekBarWidth = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csSeekBarWidth, getResources().getDimensionPixelSize(R.dimen.default_bar_height));
        mPointerOffsetY = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csPointerOffsetY, 0);
        mPointerOffsetX = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csPointerOffsetX, 0);
        mColorRectExtendOffsetX = a.getDimensionPixelSize(R.styleable.ColorSeekBar_csExtendOffsetX, 0);
        // The value read here is not clamped and no color is cached, so getCurrentColor computes
        // the color from it on demand.
        mProgress = a.getInt(R.styleable.ColorSeekBar_csProgress, 0);
        // Recycle only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // widthSize excludes horizontal padding, so the bar width below is taken from the content
        // area only.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        if (widthMode == MeasureSpec.EXACTLY) {
            // Example: an exact width of 300 with no padding, a side offset of 10 and a 24 px
            // pointer leaves a bar of 300 - (20 + 24) = 256.
            mSeekBarWidth = widthSize - getExtraWidth();
            if (heightMode != MeasureSpec.EXACTLY) {
                // When the height is not fixed, it is made tall enough for the taller of pointer
                // and bar, plus the vertical pointer offset. For example, a 30 px pointer, an 8 px
                // bar and an offset of 2 give 32.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(mPointerDrawable.getIntrinsicHeight(), mSeekBarHeight) + mPointerOffsetY, MeasureSpec.EXACTLY);
            }
        } else if (widthMode != MeasureSpec.EXACTLY) {
            // For a non-exact width, the view asks for exactly the bar width plus the room for the
            // pointer and offsets.
            widthSize = mSeekBarWidth + getExtraWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        } else {
            mSeekBarWidth = getWidth();
        }

        // The parent measure stores the possibly rewritten specs as the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The side offset counts on both sides, and the full pointer width counts so that half a
     * pointer can overhang each bar end.
     */
    private int getExtraWidth() {
        return mColorRectExtendOffsetX * 2 + mPointerDrawable.getIntrinsicWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient runs from x 0 to the bar width, and CLAMP extends the end colors past it.
        // Null positions space the colors evenly.
        mGradient = new LinearGradient(0, 0, mSeekBarWidth, 0, mGradientColors, null, Shader.TileMode.CLAMP);

        int height = getHeight();
        mPaint.setShader(mGradient);

        int pointerWidth = mPointerDrawable.getIntrinsicWidth();
        int pointerHeight = mPointerDrawable.getIntrinsicHeight();

        // The bar starts after the side offset and half a pointer, so the pointer at progress 0 is
        // centred on the bar's left edge, less the side offset.
        int colorRect_x_position = mColorRectExtendOffsetX + pointerWidth / 2;

        // The bar is centred vertically in the view.
        int colorRect_y_top = height / 2 - mSeekBarHeight / 2;
        RectF rectF = new RectF(colorRect_x_position, colorRect_y_top, colorRect_x_position + mSeekBarWidth, colorRect_y_top + mSeekBarHeight);
        canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);

        // Example: a bar 256 wide at progress 50 with no X offset puts the pointer's left edge at
        // 128.
        int left = (int) (mSeekBarWidth * getProgressF() + mPointerOffsetX);
        // At full progress the side offset is added, so the pointer centre lands at the bar start
        // plus the bar width, exactly on the bar's right end.
        if (mProgress >= MAX_PROGRESS) {
            left += mColorRectExtendOffsetX;
        }
        int right = left + pointerWidth;
        // The pointer is centred vertically, then shifted by the Y offset.
        int top = height / 2 - pointerHeight / 2 + mPointerOffsetY;
        mPointerDrawable.setBounds(left, top, right, top + mPointerDrawable.getIntrinsicHeight());
        mPointerDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only moves change progress; a plain tap does not. Example: x = 150 in a view 300 wide
        // gives 50. Touches past either edge give values outside 0 to 100, which setProgress
        // clamps.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setProgress((int) (event.getX() / getWidth() * MAX_PROGRESS));
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            onTouchDone();
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void onTouchDone() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressDone();
        }
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setGradientColors(int[] gradientColors) {
        setGradientColors(gradientColors, true);
    }

    /**
     * With updateCurrentColor true, the call goes through setProgress, which recomputes the cached
     * color and notifies the listener. With false, the view only redraws and the cached color
     * keeps the value from the previous gradient.
     */
    public void setGradientColors(int[] gradientColors, boolean updateCurrentColor) {
        mGradientColors = gradientColors;

        if (updateCurrentColor) {
            setProgress(mProgress);
        } else {
            invalidate();
        }
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        // Clamps the input, so -5 becomes 0 and 130 becomes 100.
        mProgress = progress <= 0 ? 0 : Math.min(progress, MAX_PROGRESS);
        mCurrentColor = calculateColor(mProgress);
        invalidate();

        if (mOnSeekBarChangeListener != null) {
            // The listener fires on every call, even when the progress is unchanged.
            mOnSeekBarChangeListener.onProgressChanged(this, mProgress, getCurrentColor());
        }
    }

    /**
     * Redraws only. An exact-width measure pass replaces this value.
     */
    public void setSeekBarWidth(int barWidth) {
        mSeekBarWidth = barWidth;
        invalidate();
    }

    public void setSeekBarHeight(int barHeight) {
        mSeekBarHeight = barHeight;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Linear interpolation between the two neighbouring stops. Example with the default colors at
     * progress 25: 0.25 × 6 = 1.5, so i = 1 (yellow) with fraction 0.5 toward green. Red becomes
     * 255 + round(-127.5) = 128, giving argb(255, 128, 255, 0).
     */
    private int calculateColor(int progress) {
        float unit = progress / (float) MAX_PROGRESS;
        if (unit < 0) {
            unit += 1;
        }
        // The two ends return the first and last stop directly, so i + 1 never indexes past the
        // array when unit is 1.
        if (unit <= 0) {
            return mGradientColors[0];
        }
        if (unit >= 1) {
            return mGradientColors[mGradientColors.length - 1];
        }

        float colorPosition = unit * (mGradientColors.length - 1);
        int i = (int) colorPosition;
        colorPosition -= i;
        int c0 = mGradientColors[i];
        int c1 = mGradientColors[i + 1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), colorPosition);
        int r = ave(Color.red(c0), Color.red(c1), colorPosition);
        int g = ave(Color.green(c0), Color.green(c1), colorPosition);
        int b = ave(Color.blue(c0), Color.blue(c1), colorPosition);

        return Color.argb(a, r, g, b);
    }

    /**
     * Rounds the step toward the end value. For example, s = 255, e = 0, p = 0.5 gives 255 +
     * (-127) = 128.
     */
    private int ave(int s, int e, float p) {
        return s + Math.round(p * (e - s));
    }

    /**
     * @return 0-1
     */
    public float getProgressF() {
        return mProgress / (float) MAX_PROGRESS;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getCurrentColor() {
        // Falls back to computing the color when nothing is cached yet, for example after
        // construction from XML.
        return mCurrentColor == Integer.MIN_VALUE ? calculateColor(mProgress) : mCurrentColor;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /**
     * onProgressChanged runs on each setProgress; onProgressDone runs when a touch is lifted,
     * cancelled or lands outside.
     */
    public interface OnSeekBarChangeListener {
        /**
         * @param progress 0-100
         * @param color    current color
         */
        void onProgressChanged(ColorSeekBar seekBar, int progress, int color);

        void onProgressDone();
    }

}
