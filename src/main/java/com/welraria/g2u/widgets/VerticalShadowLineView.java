/*
 * Paints a vertical linear gradient over the view's whole bounds, running from a semi-transparent
 * grey at the bottom to fully transparent white at the top, as a soft shadow line.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class VerticalShadowLineView extends View {

    private GradientDrawable gradientDrawable;

    public VerticalShadowLineView(Context context) {
        // Constructors chain to the three-argument one, so the drawable is built exactly once per
        // view.
        this(context, null);
    }

    public VerticalShadowLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalShadowLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.argb(123, 170, 170, 170), Color.argb(0, 255, 255, 255)});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are reset on every draw, so the gradient always matches the current size without
        // a size-change hook.
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
        gradientDrawable.draw(canvas);
    }
}
