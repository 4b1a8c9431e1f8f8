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

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    protected final RecyclerView mRecyclerView;
    private LoadMoreFooter mLoadMoreFooter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView.Adapter mInnerAdapter;
    private boolean mLoadMoreEnabled = true;
    private boolean mIsLoadMore;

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
        setupLoadMoreFooter();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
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

    public void setLoadMore(boolean loadMore) {
        mIsLoadMore = loadMore;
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
        if (mInnerAdapter != null) {
            try {
                mInnerAdapter.unregisterAdapterDataObserver(mInnerObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        mInnerAdapter = adapter;
        mIsLoadMore = false;
        if (adapter == null) {
            mRecyclerView.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(mInnerObserver);
        mRecyclerView.setAdapter(new FooterAdapter(adapter));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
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
        mIsLoadMore = true;
        mOnLoadMoreListener.onLoadMore();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null) return false;
        return lm.canScrollVertically() ? !mRecyclerView.canScrollVertically(1) : !mRecyclerView.canScrollHorizontally(1);
    }

    /**
     * The inner adapter's rows plus one footer row spanning the whole width.
     */
    @SuppressWarnings("unchecked")
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter mInner;

        FooterAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            setHasStableIds(false);
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isFooter(int position) {
            return position == mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + (mLoadMoreFooter != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : mInner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View view = mLoadMoreFooter.getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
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
            if (!isFooter(position)) {
                mInner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, java.util.List<Object> payloads) {
            if (isFooter(position)) {
                mRecyclerView.post(RecyclerLoadMoreHelper.this::dispatchLoadMoreState);
            } else {
                mInner.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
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
            if (holder.getItemViewType() != TYPE_FOOTER) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER) {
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
                GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFooter(position) ? grid.getSpanCount() : old.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
