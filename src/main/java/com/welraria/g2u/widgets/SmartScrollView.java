/*
 * Extends NestedScrollView and, on each vertical scroll change, checks the new position against
 * the top and against the end of the content.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view that tells a listener when it reaches its top or its bottom.
 */
public class SmartScrollView extends NestedScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener mListener;

    public SmartScrollView(Context context) {
        this(context, null);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSmartScrollChangedListener(ISmartScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes leave t equal to oldt and are ignored.
        if (mListener == null || t == oldt) return;
        if (t <= 0) {
            mListener.onScrolledToTop();
        } else if (!canScrollVertically(1)) {
            mListener.onScrolledToBottom();
        }
    }
}
