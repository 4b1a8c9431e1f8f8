/*
 * Wraps a RecyclerView's adapter in FooterAdapter, which shows the header views first, then the
 * caller's items, then one footer row, and shifts positions between the two. A load-more request
 * reaches OnLoadMoreListener in three ways: a forward scroll once the list can scroll no further,
 * binding of the footer row, and a tap on an ERROR footer. Each of these goes through
 * dispatchLoadMoreState, where the footer state and the mIsLoadMore flag decide whether a request
 * is made. The flag blocks repeat requests until the inner adapter reports a change or insertion,
 * or until the caller resets it.
 */
package com.alnorio.widget.swiperefresh.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.view.LoadMoreView;

/**
 * Puts a load-more footer under a RecyclerView's items and calls the listener when the list is
 * scrolled to that footer while it shows LOADING (or when an ERROR footer is tapped).
 */
public class RecyclerLoadMoreHelper {

    /**
     * Header view types run upward from TYPE_HEADER, one per header index, and TYPE_FOOTER lies
     * below that range, so the two never overlap. Inner adapter types are passed through
     * unchanged.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 100;

    protected final RecyclerView mRecyclerView;
    private LoadMoreFooter mLoadMoreFooter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView.Adapter mInnerAdapter;
    private boolean mLoadMoreEnabled = true;
    /**
     * True from the moment a load is requested until the inner adapter reports a change. While it
     * is set, dispatchLoadMoreState makes no further request.
     */
    private boolean mIsLoadMore;
    /**
     * Header views in display order; each header's index is also its offset from TYPE_HEADER.
     */
    private final java.util.List<View> mHeaders = new java.util.ArrayList<>();
    /**
     * Maps each span lookup this helper installed to the lookup it wraps. Wrapping again then
     * starts from the caller's lookup instead of stacking wrapper on wrapper, and the weak keys
     * let replaced wrappers be dropped.
     */
    private final java.util.Map<GridLayoutManager.SpanSizeLookup, GridLayoutManager.SpanSizeLookup> mWrappedLookups = new java.util.WeakHashMap<>();

    /**
     * A full change or an insertion in the inner adapter is taken as the end of the running load,
     * which reopens dispatch. Removals and range changes leave the flag set.
     */
    private final RecyclerView.AdapterDataObserver mInnerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mIsLoadMore = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mIsLoadMore = false;
        }
    };

    public RecyclerLoadMoreHelper(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Called from the constructor, so a subclass override runs before that subclass's field
        // initialisers. The footer should exist before the first adapter is wrapped, since
        // getItemCount counts the footer row only when one is set.
        setupLoadMoreFooter();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only forward scrolls count, meaning dy or dx above zero, so scrolling back
                // toward the start at the end of the list does not trigger a load.
                if ((dy > 0 || dx > 0) && isAtEnd()) {
                    dispatchLoadMoreState();
                }
            }
        });
    }

    /**
     * Creates the default footer; subclasses that bring their own footer leave this empty.
     */
    protected void setupLoadMoreFooter() {
        LoadMoreView view = new LoadMoreView(mRecyclerView.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLoadMoreFooter(view);
    }

    public void setLoadMoreFooter(LoadMoreFooter footer) {
        mLoadMoreFooter = footer;
        View view = footer == null ? null : footer.getView();
        if (view != null) {
            // Taps retry only from ERROR. The state goes back to LOADING and the flag is cleared
            // so the failed load no longer blocks dispatch. Taps in any other state do nothing.
            view.setOnClickListener(v -> {
                if (mLoadMoreFooter.getState() == LoadMoreFooter.State.ERROR) {
                    mLoadMoreFooter.setState(LoadMoreFooter.State.LOADING);
                    mIsLoadMore = false;
                    dispatchLoadMoreState();
                }
            });
        }
    }

    public LoadMoreFooter getLoadMoreFooter() {
        return mLoadMoreFooter;
    }

    /**
     * Callers report a load's outcome here. LOADING keeps paging open, THE_END and GONE stop
     * further requests, and ERROR waits for a tap on the footer.
     */
    public void setLoadMoreState(LoadMoreFooter.State state) {
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setState(state);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    /**
     * Lets a caller clear the flag when a load ends without the inner adapter inserting or
     * changing items. Otherwise dispatch stays blocked.
     */
    public void setLoadMore(boolean loadMore) {
        mIsLoadMore = loadMore;
    }

    /**
     * Adds a full-width row above the items; notify redraws the list at once.
     */
    public void addHeaderView(View header, boolean notify) {
        // With notify set, the whole list is refreshed. Without it, only the new header's position
        // is announced; mHeaders.size() - 1 is that index, for example 0 for the first header.
        // Before any wrapper is installed, nothing is notified and the header appears once
        // setAdapter wraps an adapter.
        mHeaders.add(header);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (notify && adapter instanceof FooterAdapter) {
            adapter.notifyDataSetChanged();
        } else if (adapter instanceof FooterAdapter) {
            adapter.notifyItemInserted(mHeaders.size() - 1);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * Shows adapter's items with the footer after them.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unhooks the previous inner adapter from both the helper's observer and the old wrapper's
        // forwarding observer before the new adapter is wrapped, so a replaced adapter no longer
        // drives this list.
        if (mInnerAdapter != null) {
            try {
                mInnerAdapter.unregisterAdapterDataObserver(mInnerObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        RecyclerView.Adapter current = mRecyclerView.getAdapter();
        if (current instanceof FooterAdapter) {
            ((FooterAdapter) current).release();
        }
        mInnerAdapter = adapter;
        mIsLoadMore = false;
        if (adapter == null) {
            mRecyclerView.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(mInnerObserver);
        // The RecyclerView only ever sees the wrapper, while getInnerAdapter returns the caller's
        // adapter.
        mRecyclerView.setAdapter(new FooterAdapter(adapter));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Setting the layout manager here, after setAdapter, gives a GridLayoutManager the
        // full-span lookup. When the manager is set before the adapter, onAttachedToRecyclerView
        // does the same job when the wrapper is attached.
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter instanceof FooterAdapter) {
            ((FooterAdapter) adapter).fullSpanFooter(layoutManager);
        }
    }

    /**
     * Asks the listener for the next page when the footer shows LOADING and no load is running.
     */
    public void dispatchLoadMoreState() {
        // Any of these cases means no request is made: loading is disabled, a load is already
        // running, or there is no listener or footer. The checks below add a footer not in LOADING
        // and an empty inner adapter, so an empty list never asks for a next page.
        if (!mLoadMoreEnabled || mIsLoadMore || mOnLoadMoreListener == null || mLoadMoreFooter == null) {
            return;
        }
        if (mLoadMoreFooter.getState() != LoadMoreFooter.State.LOADING) {
            return;
        }
        RecyclerView.Adapter inner = getInnerAdapter();
        if (inner == null || inner.getItemCount() <= 0) {
            return;
        }
        // Set before the callback, so a listener that triggers another dispatch synchronously is
        // refused.
        mIsLoadMore = true;
        mOnLoadMoreListener.onLoadMore();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null) return false;
        // The end means the list cannot scroll further in the positive direction along its
        // layout's axis: vertically for managers that scroll vertically, horizontally otherwise.
        return lm.canScrollVertically() ? !mRecyclerView.canScrollVertically(1) : !mRecyclerView.canScrollHorizontally(1);
    }

    /**
     * The inner adapter's rows plus one footer row spanning the whole width.
     */
    @SuppressWarnings("unchecked")
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter mInner;
        private RecyclerView.AdapterDataObserver mWrapperObserver;

        FooterAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            setHasStableIds(false);
            // The forwarding observer shifts every inner position by the header count; for
            // example, an insertion at inner position 3 with two headers becomes position 5. Moves
            // fall back to a full refresh.
            inner.registerAdapterDataObserver(mWrapperObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private void release() {
            mInner.unregisterAdapterDataObserver(mWrapperObserver);
        }

        /**
         * The footer sits right after the last inner item. With 2 headers and 10 items it is at
         * position 12, the last of 13 rows.
         */
        private boolean isFooter(int position) {
            return position == mHeaders.size() + mInner.getItemCount();
        }

        private boolean isExtra(int position) {
            return position < mHeaders.size() || isFooter(position);
        }

        @Override
        public int getItemCount() {
            // The footer row is counted only while a footer is set. With none, the position
            // isFooter tests equals the item count and is never reached.
            return mHeaders.size() + mInner.getItemCount() + (mLoadMoreFooter != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) return TYPE_HEADER + position;
            return isFooter(position) ? TYPE_FOOTER : mInner.getItemViewType(position - mHeaders.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header views are single instances, so each one is detached from any earlier parent
            // before being wrapped in a new holder. The footer view below is handled the same way.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
                View header = mHeaders.get(viewType - TYPE_HEADER);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new RecyclerView.ViewHolder(header) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                View view = mLoadMoreFooter.getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // The footer gets RecyclerView params when its own params are of another type, so
                // the view handed to the list carries RecyclerView params.
                if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Headers and the footer have nothing to bind; inner rows are bound with the header
            // offset removed.
            if (!isExtra(position)) {
                mInner.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, java.util.List<Object> payloads) {
            // RecyclerView binds through this overload, so binding the footer asks for the next
            // page. The request is posted so it runs after the current layout pass rather than
            // from inside binding. Headers are skipped.
            if (isFooter(position)) {
                mRecyclerView.post(RecyclerLoadMoreHelper.this::dispatchLoadMoreState);
            } else if (position >= mHeaders.size()) {
                mInner.onBindViewHolder(holder, position - mHeaders.size(), payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Staggered grids learn per view that headers and the footer span every column. Plain
            // grids get the same effect from the span lookup in fullSpanFooter.
            if (isExtraType(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!isExtraType(holder.getItemViewType())) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!isExtraType(holder.getItemViewType())) {
                mInner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
            fullSpanFooter(recyclerView.getLayoutManager());
        }

        void fullSpanFooter(RecyclerView.LayoutManager lm) {
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
                // If the current lookup is a wrapper made here, the new wrapper goes around the
                // same original. A lookup the caller has set since then is wrapped as it is.
                GridLayoutManager.SpanSizeLookup old = mWrappedLookups.containsKey(current) ? mWrappedLookups.get(current) : current;
                GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers and the footer take the full span count, while inner rows ask
                        // the original lookup with the header offset removed. For example, with 1
                        // header, position 4 asks about inner position 3.
                        return isExtra(position) ? grid.getSpanCount() : old.getSpanSize(position - mHeaders.size());
                    }
                };
                mWrappedLookups.put(lookup, old);
                grid.setSpanSizeLookup(lookup);
            }
        }

        private boolean isExtraType(int viewType) {
            return viewType == TYPE_FOOTER || (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size());
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
