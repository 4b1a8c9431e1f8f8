/*
 * A TextView whose text colour is transparent, so only its size and, when enabled, a 1dp white
 * dashed rectangle along its edge are visible. setBackgroundRectWithPath switches the frame and
 * requests a redraw.
 */
package com.welraria.g2u.widgets.addword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Transparent copy of the added text that draws a dashed frame around it while selected.
 */
public class BorderView extends AppCompatTextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowBorder;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The text keeps its layout size but is not visible; only the frame shows.
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // Dash pattern: 4dp drawn, 3dp gap, scaled by screen density.
        mBorderPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setBackgroundRectWithPath(boolean show) {
        mShowBorder = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBorder) {
            // The stroke is centred on the rectangle's edge, so insetting by half its width (0.5dp
            // here) keeps the whole line inside the view.
            float half = mBorderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
