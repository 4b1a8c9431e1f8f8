// Stands in for foretree's DiscreteScrollView: a horizontal RecyclerView that snaps one item to the centre and reports the current item.
package com.foretree.views.cyclerrv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a horizontal LinearLayoutManager with a PagerSnapHelper; the current item is the adapter
 * position of the centred view. It is refreshed when scrolling goes idle, and on layout when it is
 * unset, there is no adapter, or it is past the adapter's end. Item-changed listeners hear each
 * change, with a null holder when no view is centred. Scroll listeners get start on drag and end
 * on idle for the current holder, and onScroll gets the centre view's offset in item widths,
 * negated and clamped to -1..1.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, @NonNull T currentHolder, @NonNull T newCurrent);
    }

    private final List<OnItemChangedListener> mItemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> mScrollListeners = new ArrayList<>();
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrent = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    ViewHolder holder = getViewHolder(mCurrent);
                    if (holder != null) {
                        for (ScrollStateChangeListener l : mScrollListeners) {
                            l.onScrollStart(holder, mCurrent);
                        }
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    updateCurrent();
                    ViewHolder holder = getViewHolder(mCurrent);
                    if (holder != null) {
                        for (ScrollStateChangeListener l : mScrollListeners) {
                            l.onScrollEnd(holder, mCurrent);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View center = mSnapHelper.findSnapView(getLayoutManager());
                if (center == null || mScrollListeners.isEmpty()) {
                    return;
                }
                int position = getChildAdapterPosition(center);
                float middle = getWidth() / 2f;
                float offset = (center.getLeft() + center.getWidth() / 2f - middle) / Math.max(1, center.getWidth());
                ViewHolder current = getViewHolder(mCurrent);
                ViewHolder next = getViewHolder(position != mCurrent ? position : offset > 0 ? position - 1 : position + 1);
                if (current != null && next != null) {
                    for (ScrollStateChangeListener l : mScrollListeners) {
                        l.onScroll(Math.max(-1, Math.min(1, -offset)), current, next);
                    }
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCurrent == NO_POSITION || getAdapter() == null || mCurrent >= getAdapter().getItemCount()) {
            updateCurrent();
        }
    }

    @SuppressWarnings("unchecked")
    private void updateCurrent() {
        View center = getLayoutManager() == null ? null : mSnapHelper.findSnapView(getLayoutManager());
        int position = center == null ? NO_POSITION : getChildAdapterPosition(center);
        if (position == mCurrent) {
            return;
        }
        mCurrent = position;
        ViewHolder holder = getViewHolder(position);
        for (OnItemChangedListener l : mItemChangedListeners) {
            l.onCurrentItemChanged(holder, position);
        }
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        mItemChangedListeners.add(onItemChangedListener);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> scrollStateChangeListener) {
        mScrollListeners.add(scrollStateChangeListener);
    }
}
