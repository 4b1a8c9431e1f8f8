/*
 * Draws an overlay that fills its whole bounds with one area color except for a rounded-rectangle
 * hole the size of the view, then strokes the hole's outline in a second color. init reads the
 * area color, line color, corner radius and stroke width from attributes. onSizeChanged rebuilds
 * the outer rectangle path and the inner rounded path, and onDraw clips to the outer path minus
 * the inner one before painting. Both paths stay empty until the first size change, so nothing is
 * filled before layout.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;

public class RoundRectCoverView extends View {
    /**
     * Default corner radius in dp, converted to pixels only when the attribute is absent.
     */
    private static final int CIRCLE_RADIO_DP = 5;
    private static final int IN_LINE_SIZE_PX = 1;

    private Paint mPaint;
    private Path outPath;

    private int circleOutAreaColor;//外间的颜色
    private int circleRadio;

    private Path inPath;

    public RoundRectCoverView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRectCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The attributes are the ones declared for CircleCoverView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleCoverView);

        circleOutAreaColor = a.getColor(R.styleable.CircleCoverView_ccvAreaColor, Color.WHITE);
        int bgColor = a.getColor(R.styleable.CircleCoverView_ccvLineColor, Color.WHITE);
        // The dimension arrives in pixels and is truncated to int; for example, 5.6 px gives a 5
        // px corner radius.
        circleRadio = (int) a.getDimension(R.styleable.CircleCoverView_ccvRadius, DensityUtil.dip2px((float) CIRCLE_RADIO_DP));
        // The stroke default is one raw pixel, not dp, so it is not scaled by screen density.
        float inLineSize = a.getDimension(R.styleable.CircleCoverView_ccvStrokeWidth, IN_LINE_SIZE_PX);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(bgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(inLineSize);

        outPath = new Path();
        inPath = new Path();

        // Recycling after the last read returns the TypedArray to the pool; it must not be read
        // after this.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画出内部的轮廓
        canvas.save();
        canvas.clipPath(outPath);
        //排除里面掏花的区域
        canvas.clipPath(inPath, Region.Op.DIFFERENCE);
        // With both clips in place, this fills only the four corner pieces between the rectangle
        // and its rounded inset.
        canvas.drawColor(circleOutAreaColor);
        canvas.restore();
        //画内部的轮廓线不至于被覆盖
        canvas.drawPath(inPath, mPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        RectF rectF = new RectF(0, 0, w, h);

        outPath.reset();
        outPath.addRect(rectF, Path.Direction.CW);

        inPath.reset();
        // Uses the same bounds as outPath, with circleRadio as both the x and y corner radius; a
        // radius of 0 leaves no area for the fill.
        inPath.addRoundRect(rectF, circleRadio, circleRadio, Path.Direction.CW);
    }

}
