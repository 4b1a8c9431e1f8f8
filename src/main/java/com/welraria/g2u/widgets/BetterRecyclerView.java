/*
 * RecyclerView that decides for itself whether a move should start a scroll. It tracks one
 * pointer's starting position in whole pixels and compares the distance moved against its own
 * touch slop. Down and pointer-down events record the pointer id and start point and are passed to
 * RecyclerView. Before dragging begins, a move is intercepted only when travel along a scrollable
 * axis passes mTouchSlop; any other event goes straight to RecyclerView. setScrollingTouchSlop
 * keeps mTouchSlop in step with the slop RecyclerView itself uses.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BetterRecyclerView extends RecyclerView {

    /**
     * Marks that no pointer is tracked yet.
     */
    private static final int INVALID_POINTER = -1;
    /**
     * Distance in pixels that the tracked pointer must travel on an axis before a move may start a
     * scroll.
     */
    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId = INVALID_POINTER;

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other constant values leave mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Deprecated
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean superTouchInterceptEvent = false;
        final int action = MotionEventCompat.getActionMasked(e);
        final int index = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case (MotionEvent.ACTION_DOWN): {
                // For the first finger the id comes from pointer 0, which for ACTION_DOWN is also
                // the action index.
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                mInitialTouchX = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, index) + 0.5f);

                superTouchInterceptEvent = super.onInterceptTouchEvent(e);
                break;
            }

            // A further finger going down takes over tracking, so later moves are measured from
            // where that finger touched.
            case (MotionEventCompat.ACTION_POINTER_DOWN): {
                mScrollPointerId = MotionEventCompat.getPointerId(e, index);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, index) + 0.5f);

                superTouchInterceptEvent = super.onInterceptTouchEvent(e);
                break;
            }
            case (MotionEvent.ACTION_MOVE): {
                final int i = MotionEventCompat.findPointerIndex(e, mScrollPointerId);

                // The tracked pointer is not in this event, so nothing is intercepted.
                if (i < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, i) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, i) + 0.5f);
                // Once dragging has started, RecyclerView handles the move directly.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {

                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;
                    // A horizontal scroll starts when dx passes the slop and either dominates dy
                    // or the list can also scroll vertically. For example, with slop 8, dx 12 and
                    // dy 20 on a horizontal-only list, 12 is less than 20, so no scroll starts.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // The && short-circuits, so in this state RecyclerView sees a move only after
                    // the slop check has passed.
                    superTouchInterceptEvent = startScroll && super.onInterceptTouchEvent(e);
                } else {
                    superTouchInterceptEvent = super.onInterceptTouchEvent(e);
                }
                break;
            }
            default: {
                superTouchInterceptEvent = super.onInterceptTouchEvent(e);
                break;
            }
        }
        return superTouchInterceptEvent;

    }

}
