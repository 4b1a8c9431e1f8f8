/*
 * Paints a colour over the whole view while leaving a centred circle unpainted, and can stroke a
 * ring around that circle. The constructor reads the area colour, line colour, stroke width and
 * radius from the CircleCoverView XML attributes; onDraw rebuilds the path on each draw from the
 * current size.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.R;

/**
 * Covers its area with a colour except a centred round hole, ringed by a line.
 */
public class CircleCoverView extends View {

    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mRadius;

    public CircleCoverView(Context context) {
        this(context, null);
    }

    public CircleCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleCoverView);
        mAreaPaint.setColor(a.getColor(R.styleable.CircleCoverView_ccvAreaColor, Color.WHITE));
        // With the defaults (transparent line, zero width) no ring is drawn.
        mLinePaint.setColor(a.getColor(R.styleable.CircleCoverView_ccvLineColor, Color.TRANSPARENT));
        mLinePaint.setStrokeWidth(a.getDimension(R.styleable.CircleCoverView_ccvStrokeWidth, 0));
        mRadius = a.getDimension(R.styleable.CircleCoverView_ccvRadius, 0);
        // The TypedArray is returned to the system once every value is read.
        a.recycle();
        mAreaPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A radius of 0 or less means the largest circle that fits: a 200 x 100 view gives 50.
        float radius = mRadius > 0 ? mRadius : Math.min(cx, cy);
        mPath.reset();
        // Under EVEN_ODD, points inside both the rectangle and the circle are covered twice and so
        // are not filled, which cuts the hole.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(mPath, mAreaPaint);
        // A zero stroke width would draw a one-pixel hairline on Android, so the ring is skipped
        // entirely instead.
        if (mLinePaint.getStrokeWidth() > 0) {
            canvas.drawCircle(cx, cy, radius, mLinePaint);
        }
    }
}
