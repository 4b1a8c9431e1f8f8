/*
 * A bridge web view that consumes long presses and tells one optional listener which way the page
 * scrolled, along with the new scroll position.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welraria.g2u.enums.Direction;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class G2UWebView extends BridgeWebView {

    private OnScrollListener mOnScrollListener;

    public G2UWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        setOnLongClickListener(view -> true);
    }

    public G2UWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(view -> true);
    }

    public G2UWebView(Context context) {
        super(context);
        setOnLongClickListener(view -> true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(mOnScrollListener != null) {

            // Scrolling from y 80 to 120 reports down; an equal t, as on a purely horizontal
            // scroll, reports up.
            Direction direction = t > oldt ? Direction.down : Direction.up;

            mOnScrollListener.onScroll(direction, l, t);
        }

    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScroll(Direction direct, int x, int y);
    }

}
