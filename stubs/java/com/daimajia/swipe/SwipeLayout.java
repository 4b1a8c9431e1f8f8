// Stands in for daimajia swipe's SwipeLayout: the last child (the surface) slides sideways to uncover a bottom view at the drag edge.
package com.daimajia.swipe;

import android.content.Context;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.welraria.g2u.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right, Top, Bottom
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeDenier {
        /** Returning true keeps this touch from starting a swipe. */
        boolean shouldDenySwipe(MotionEvent ev);
    }

    private final Map<DragEdge, View> mDragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeDenier> mSwipeDeniers = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private DragEdge mCurrentEdge = DragEdge.Right;
    private int mDefaultEdges;
    /** The surface's offset from its closed place; kept across layouts. */
    private int mOffsetX;
    private int mOffsetY;
    private Status mStatus = Status.Close;
    /** An open or close asked for before the views were measured. */
    private Boolean mPendingOpen;
    private ValueAnimator mSettleAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
        mDefaultEdges = a.getInt(R.styleable.SwipeLayout_drag_edge, 2);
        a.recycle();
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                View bottom = getBottomView();
                if (bottom == null) {
                    return getPaddingLeft();
                }
                int start = getPaddingLeft();
                if (mCurrentEdge == DragEdge.Right) {
                    return Math.max(start - bottom.getMeasuredWidth(), Math.min(start, left));
                }
                if (mCurrentEdge == DragEdge.Left) {
                    return Math.max(start, Math.min(start + bottom.getMeasuredWidth(), left));
                }
                return start;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                View bottom = getBottomView();
                int start = getPaddingTop();
                if (bottom == null) {
                    return start;
                }
                if (mCurrentEdge == DragEdge.Bottom) {
                    return Math.max(start - bottom.getMeasuredHeight(), Math.min(start, top));
                }
                if (mCurrentEdge == DragEdge.Top) {
                    return Math.max(start, Math.min(start + bottom.getMeasuredHeight(), top));
                }
                return start;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                View bottom = getBottomView();
                return bottom == null ? 0 : bottom.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                View bottom = getBottomView();
                return bottom == null ? 0 : bottom.getMeasuredHeight();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mOffsetX = left - getPaddingLeft();
                mOffsetY = top - getPaddingTop();
                updateBottomVisibility();
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                View bottom = getBottomView();
                if (bottom == null) {
                    return;
                }
                boolean horizontal = mCurrentEdge == DragEdge.Left || mCurrentEdge == DragEdge.Right;
                int range = horizontal ? bottom.getMeasuredWidth() : bottom.getMeasuredHeight();
                int moved = Math.abs(horizontal ? mOffsetX : mOffsetY);
                float velocity = horizontal ? xvel : yvel;
                boolean towardsOpen = mCurrentEdge == DragEdge.Right || mCurrentEdge == DragEdge.Bottom ? velocity < 0 : velocity > 0;
                boolean open = Math.abs(velocity) > mDragHelper.getMinVelocity() ? towardsOpen : moved > range / 2;
                settle(open, true);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    updateStatus();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mDragEdges.isEmpty() && getChildCount() > 1) {
            int child = 0;
            DragEdge[] edges = DragEdge.values();
            for (int i = 0; i < edges.length && child < getChildCount() - 1; i++) {
                if ((mDefaultEdges & (1 << i)) != 0) {
                    mDragEdges.put(edges[i], getChildAt(child++));
                }
            }
            if (!mDragEdges.isEmpty()) {
                mCurrentEdge = mDragEdges.keySet().iterator().next();
            }
        }
    }

    public void addDrag(DragEdge dragEdge, View child) {
        mDragEdges.put(dragEdge, child);
        if (child.getParent() != this) {
            addView(child, 0);
        }
        mCurrentEdge = dragEdge;
        requestLayout();
    }

    public void addSwipeDenier(SwipeDenier denier) {
        mSwipeDeniers.add(denier);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return mDragEdges.get(mCurrentEdge);
    }

    /**
     * The status is a stored field, updated when dragging stops or a settle ends, while daimajia's
     * getOpenStatus works it out from the surface's current position.
     */
    public Status getOpenStatus() {
        return mStatus;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (mPendingOpen != null) {
            boolean open = mPendingOpen;
            mPendingOpen = null;
            View drag = getBottomView();
            mOffsetX = mOffsetY = 0;
            if (open && drag != null) {
                if (mCurrentEdge == DragEdge.Right || mCurrentEdge == DragEdge.Left) {
                    mOffsetX = mCurrentEdge == DragEdge.Right ? -drag.getMeasuredWidth() : drag.getMeasuredWidth();
                } else {
                    mOffsetY = mCurrentEdge == DragEdge.Bottom ? -drag.getMeasuredHeight() : drag.getMeasuredHeight();
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = getPaddingLeft();
            int t = getPaddingTop();
            // Bottom views stay fixed at their edge and only the surface moves, as in daimajia's
            // LayDown show mode; its default PullOut mode, where the bottom view slides along with
            // the surface, does not exist here.
            if (child == getSurfaceView()) {
                l += mOffsetX;
                t += mOffsetY;
            } else if (child == mDragEdges.get(DragEdge.Right)) {
                l = width - getPaddingRight() - w;
            } else if (child == mDragEdges.get(DragEdge.Bottom)) {
                t = height - getPaddingBottom() - h;
            }
            child.layout(l, t, l + w, t + h);
        }
        updateBottomVisibility();
    }

    private void updateBottomVisibility() {
        boolean shown = mOffsetX != 0 || mOffsetY != 0;
        for (View bottom : mDragEdges.values()) {
            bottom.setVisibility(shown && bottom == getBottomView() ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (SwipeDenier denier : mSwipeDeniers) {
            if (denier.shouldDenySwipe(ev)) {
                return false;
            }
        }
        if (getBottomView() == null) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    public void open(boolean smooth) {
        settle(true, smooth);
    }

    public void close(boolean smooth) {
        if (mStatus == Status.Close && mOffsetX == 0 && mOffsetY == 0) {
            return;
        }
        settle(false, smooth);
    }

    private void settle(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null || bottom == null) {
            return;
        }
        if (!isLaidOut()) {
            mPendingOpen = open;
            requestLayout();
            return;
        }
        int dx = 0;
        int dy = 0;
        if (open) {
            switch (mCurrentEdge) {
                case Right:
                    dx = -bottom.getMeasuredWidth();
                    break;
                case Left:
                    dx = bottom.getMeasuredWidth();
                    break;
                case Bottom:
                    dy = -bottom.getMeasuredHeight();
                    break;
                default:
                    dy = bottom.getMeasuredHeight();
                    break;
            }
        }
        mDragHelper.abort();
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        if (smooth && (mOffsetX != dx || mOffsetY != dy)) {
            final int fromX = mOffsetX;
            final int fromY = mOffsetY;
            final int toX = dx;
            final int toY = dy;
            // A smooth settle runs a 200 ms ValueAnimator that moves the offset and asks for a new
            // layout on each frame, whereas daimajia's layout slides the surface with
            // ViewDragHelper.smoothSlideViewTo.
            mSettleAnimator = ValueAnimator.ofFloat(0f, 1f);
            mSettleAnimator.setDuration(200);
            mSettleAnimator.addUpdateListener(a -> {
                float f = (Float) a.getAnimatedValue();
                mOffsetX = Math.round(fromX + (toX - fromX) * f);
                mOffsetY = Math.round(fromY + (toY - fromY) * f);
                updateBottomVisibility();
                requestLayout();
                if (f >= 1f) {
                    mSettleAnimator = null;
                    updateStatus();
                }
            });
            mSettleAnimator.start();
            return;
        }
        mOffsetX = dx;
        mOffsetY = dy;
        requestLayout();
        updateStatus();
    }

    private void updateStatus() {
        Status status = mOffsetX == 0 && mOffsetY == 0 ? Status.Close
                : isFullyOpen() ? Status.Open : Status.Middle;
        if (status == mStatus) {
            return;
        }
        mStatus = status;
        updateBottomVisibility();
        if (status == Status.Middle) {
            return;
        }
        // The layout itself finds the enclosing RecyclerView and reports open and close to its
        // adapter's manager; in daimajia's library the layout knows nothing of adapters, and
        // SwipeItemMangerImpl attaches swipe and layout listeners to each row it binds instead.
        RecyclerView list = findList();
        if (list == null) {
            return;
        }
        SwipeItemMangerInterface manager = (SwipeItemMangerInterface) list.getAdapter();
        if (status == Status.Open) {
            if (manager.getMode() == Attributes.Mode.Single) {
                manager.closeAllExcept(this);
            } else {
                manager.openItem(positionIn(list));
            }
        } else {
            int position = positionIn(list);
            if (manager.isOpen(position)) {
                manager.closeItem(position);
            }
        }
    }

    private boolean isFullyOpen() {
        View bottom = getBottomView();
        if (bottom == null) {
            return false;
        }
        boolean horizontal = mCurrentEdge == DragEdge.Left || mCurrentEdge == DragEdge.Right;
        return horizontal ? Math.abs(mOffsetX) >= bottom.getMeasuredWidth() : Math.abs(mOffsetY) >= bottom.getMeasuredHeight();
    }

    /** The RecyclerView holding this row, when its adapter manages swipe rows. */
    private RecyclerView findList() {
        ViewParent p = getParent();
        while (p != null && !(p instanceof RecyclerView)) {
            p = p.getParent();
        }
        if (p != null && ((RecyclerView) p).getAdapter() instanceof SwipeItemMangerInterface) {
            return (RecyclerView) p;
        }
        return null;
    }

    private int positionIn(RecyclerView list) {
        View item = this;
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        return list.getChildAdapterPosition(item);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Putting the remembered open state back on attach is done by the layout here; in
        // daimajia's library the manager's layout listener does it.
        RecyclerView list = findList();
        if (list == null) {
            return;
        }
        int position = positionIn(list);
        boolean open = position != RecyclerView.NO_POSITION
                && ((SwipeItemMangerInterface) list.getAdapter()).isOpen(position);
        if (open != (mStatus == Status.Open)) {
            mStatus = open ? Status.Open : Status.Close;
            settle(open, false);
        }
    }
}
