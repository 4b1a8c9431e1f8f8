/*
 * A RelativeLayout that consumes every touch event reaching its own onTouchEvent.
 */
package com.welraria.g2u.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A cover layout that takes every touch, so nothing under it reacts while it shows.
 */
public class TouchRelativeLayout extends RelativeLayout {

    public TouchRelativeLayout(Context context) {
        this(context, null);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs so click and press handling keep working. Returning true keeps the
        // whole gesture here even when the layout is not clickable, so it does not fall through to
        // views behind it.
        super.onTouchEvent(event);
        return true;
    }
}
