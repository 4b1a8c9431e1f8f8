// Stands in for daimajia swipe's SwipeItemMangerImpl: keeps which rows of a RecyclerView are swiped open and closes the others in Single mode.
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the RecyclerView by walking up the parents of a SwipeLayout passed to closeAllExcept or
 * removeShownLayouts, then acts on the rows attached to it, finding each row's SwipeLayout through
 * the adapter's resource id and its adapter position. Until one of those two calls runs, the
 * RecyclerView is unknown, so the open and close methods only change the remembered positions.
 * isOpen answers from that position set, not from a layout's actual state.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    private Attributes.Mode mMode = Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    private final SwipeAdapterInterface mSwipeAdapter;
    private RecyclerView mRecyclerView;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapter) {
        mSwipeAdapter = swipeAdapter;
    }

    private void remember(SwipeLayout layout) {
        ViewParent p = layout.getParent();
        while (p != null && !(p instanceof RecyclerView)) {
            p = p.getParent();
        }
        if (p != null) {
            mRecyclerView = (RecyclerView) p;
        }
    }

    private int positionOf(SwipeLayout layout) {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        View item = layout;
        while (item.getParent() != mRecyclerView && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        return item.getParent() == mRecyclerView ? mRecyclerView.getChildAdapterPosition(item) : RecyclerView.NO_POSITION;
    }

    private List<SwipeLayout> shownLayouts() {
        List<SwipeLayout> layouts = new ArrayList<>();
        if (mRecyclerView == null) {
            return layouts;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View item = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(item);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            View v = item.findViewById(mSwipeAdapter.getSwipeLayoutResourceId(position));
            if (v instanceof SwipeLayout) {
                layouts.add((SwipeLayout) v);
            }
        }
        return layouts;
    }

    private SwipeLayout layoutAt(int position) {
        for (SwipeLayout layout : shownLayouts()) {
            if (positionOf(layout) == position) {
                return layout;
            }
        }
        return null;
    }

    @Override
    public void openItem(int position) {
        if (mMode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        for (SwipeLayout layout : shownLayouts()) {
            int p = positionOf(layout);
            if (p == position) {
                layout.open(true);
            } else if (mMode == Attributes.Mode.Single) {
                layout.close(true);
            }
        }
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        SwipeLayout layout = layoutAt(position);
        if (layout != null) {
            layout.close(true);
        }
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        remember(layout);
        mOpenPositions.clear();
        int position = positionOf(layout);
        if (position != RecyclerView.NO_POSITION && layout.getOpenStatus() != SwipeLayout.Status.Close) {
            mOpenPositions.add(position);
        }
        for (SwipeLayout other : shownLayouts()) {
            if (other != layout) {
                other.close(true);
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout layout : shownLayouts()) {
            layout.close(true);
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts()) {
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
                open.add(layout);
            }
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        remember(layout);
        int position = positionOf(layout);
        if (position != RecyclerView.NO_POSITION) {
            mOpenPositions.remove(position);
        }
        layout.close(false);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mMode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mMode = mode;
        mOpenPositions.clear();
        for (SwipeLayout layout : shownLayouts()) {
            layout.close(false);
        }
    }
}
