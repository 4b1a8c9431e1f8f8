/*
 * Draws a play icon scaled to the smaller side of the view: a stroked circle and a filled triangle
 * pointing right, both centred. One Paint and one Path are reused and reconfigured on every draw.
 */
package com.welraria.g2u.widgets.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Play button: a ring with a play triangle.
 */
public class ENPlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Nothing is drawn until layout has given the view a size.
        if (size <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 90% of half the smaller side; a 100x100 view gives r 45 and a stroke width
        // of 5.
        float r = size / 2f * 0.9f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size / 20f);
        canvas.drawCircle(cx, cy, r, mPaint);
        // This style switch must come after the circle is drawn, because the same Paint strokes
        // the ring and fills the triangle.
        mPaint.setStyle(Paint.Style.FILL);
        // The triangle's half-height is 0.45r; its back edge sits 0.6s left of centre and its tip
        // s right of centre.
        float s = r * 0.45f;
        mPath.reset();
        mPath.moveTo(cx - s * 0.6f, cy - s);
        mPath.lineTo(cx + s, cy);
        mPath.lineTo(cx - s * 0.6f, cy + s);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
