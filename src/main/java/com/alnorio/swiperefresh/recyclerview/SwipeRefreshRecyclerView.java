/*
 * Wraps each plain adapter in a HeaderAndFooterRecyclerViewAdapter that carries a LoadingFooter
 * plus any footers added before the adapter. It asks the listener for more whenever a downward
 * scroll reaches the bottom. mIsLoadMore guards against asking twice: dispatchLoadMore sets it and
 * puts the footer into Loading. The caller clears it through refreshComplete or
 * setLoadingFooterState once the page arrives or fails.
 */
package com.alnorio.swiperefresh.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that wraps its adapter to show footers, one of them a loading footer, and asks an
 * OnRefreshListener2 for more when scrolled to the end.
 */
public class SwipeRefreshRecyclerView extends RecyclerView {

    /**
     * Refresh listener that also loads the next page.
     */
    public interface OnRefreshListener2 extends SwipeRefreshLayout.OnRefreshListener {
        void onLoadMore();
    }

    private HeaderAndFooterRecyclerViewAdapter mWrapper;
    private LoadingFooter mLoadingFooter;
    /**
     * Footer supplied by setLoadingFooter, reused by each later setAdapter in place of a new
     * default footer.
     */
    private LoadingFooter mGivenFooter;
    /**
     * Footers added before any adapter; the next setAdapter that wraps one attaches them.
     */
    private final List<View> mPendingFooters = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mIsLoadMore;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy above zero means the content moved toward its end, and once the view can no
                // longer scroll down the end is showing.
                if (dy > 0 && !canScrollVertically(1)) {
                    dispatchLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return this;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A wrapper or null is used as it is: no loading footer is added and pending footers stay
        // queued.
        if (adapter == null || adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            mWrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            super.setAdapter(adapter);
            return;
        }
        mWrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);
        // A new wrapper starts with no load in progress.
        mIsLoadMore = false;
        if (mLoadMoreEnabled) {
            if (mGivenFooter != null) {
                mLoadingFooter = mGivenFooter;
            } else {
                mLoadingFooter = new LoadingFooter(getContext());
                // The default footer retries only when tapped in its NetWorkError state.
                mLoadingFooter.setOnClickListener(v -> {
                    if (mLoadingFooter.getState() == LoadingFooter.State.NetWorkError) {
                        dispatchLoadMore();
                    }
                });
            }
            mLoadingFooter.setState(LoadingFooter.State.Normal);
            mWrapper.addFooterView(mLoadingFooter);
        }
        // Queued footers come after the loading footer.
        for (View footer : mPendingFooters) {
            mWrapper.addFooterView(footer);
        }
        mPendingFooters.clear();
        super.setAdapter(mWrapper);
    }

    /**
     * Uses the given footer for the load-more state instead of the default one.
     */
    public void setLoadingFooter(LoadingFooter footer) {
        if (mWrapper != null && mLoadingFooter != null) {
            mWrapper.removeFooterView(mLoadingFooter);
        }
        mGivenFooter = footer;
        mLoadingFooter = null;
        // Without a wrapper yet, the footer is only stored, and the next setAdapter attaches it.
        if (mWrapper != null && mLoadMoreEnabled) {
            mLoadingFooter = footer;
            mLoadingFooter.setState(LoadingFooter.State.Normal);
            mWrapper.addFooterView(footer);
        }
    }

    public void addFooterView(View view) {
        if (mWrapper != null) {
            mWrapper.addFooterView(view);
        } else {
            mPendingFooters.add(view);
        }
    }

    public LoadingFooter.State getLoadingFooterState() {
        // Normal when there is no footer, so load-more still runs without one.
        return mLoadingFooter != null ? mLoadingFooter.getState() : LoadingFooter.State.Normal;
    }

    public void setLoadingFooterState(LoadingFooter.State state) {
        if (mLoadingFooter != null) {
            mLoadingFooter.setState(state);
        }
        // Any state but Loading ends the load, so the next scroll to the end may ask again.
        if (state != LoadingFooter.State.Loading) {
            mIsLoadMore = false;
        }
    }

    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    /**
     * Ends a load-more: the footer goes back to its resting state.
     */
    public void refreshComplete() {
        mIsLoadMore = false;
        // Only a Loading footer is reset; TheEnd and error states are kept.
        if (mLoadingFooter != null && mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            mLoadingFooter.setState(LoadingFooter.State.Normal);
        }
    }

    private void dispatchLoadMore() {
        // Only an OnRefreshListener2 given to setOnRefreshListener gets onLoadMore; a plain
        // refresh listener never triggers it.
        if (!mLoadMoreEnabled || mIsLoadMore || !(mOnRefreshListener instanceof OnRefreshListener2)) {
            return;
        }
        LoadingFooter.State state = getLoadingFooterState();
        if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.NormalTheEnd) {
            return;
        }
        // An empty inner adapter, or no inner adapter, never asks for more.
        if (mWrapper == null || mWrapper.getInnerAdapter() == null || mWrapper.getInnerAdapter().getItemCount() <= 0) {
            return;
        }
        // The flag is raised before the callback, so scrolls during the load return early above.
        mIsLoadMore = true;
        setLoadingFooterState(LoadingFooter.State.Loading);
        ((OnRefreshListener2) mOnRefreshListener).onLoadMore();
    }
}
