/*
 * Adapts the swipe-refresh load-more helper to a list whose footer is shown by a separate
 * LoadMoreAdapter. The constructor builds one full-width LoadMoreView, wraps it in that adapter
 * and registers it as the base footer. Each state change is sent to both, and getInnerAdapter
 * reports whatever adapter was passed to bindAdapter.
 */
package com.welraria.g2u.helper;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welraria.g2u.ui.adapter.vlayout.LoadMoreAdapter;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.view.LoadMoreView;

public class VLayoutLoadMoreHelper extends RecyclerLoadMoreHelper {
    private LoadMoreAdapter mLoadMoreAdapter;
    private RecyclerView.Adapter mBindAdapter;
    private LoadMoreView mLoadMoreView;

    public VLayoutLoadMoreHelper(RecyclerView hostView) {
        super(hostView);
        mLoadMoreView = new LoadMoreView(hostView.getContext());
        mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadMoreAdapter = new LoadMoreAdapter(mLoadMoreView);
        super.setLoadMoreFooter(mLoadMoreView);
    }

    public LoadMoreAdapter getLoadMoreAdapter() {
        return mLoadMoreAdapter;
    }

    /**
     * Left empty; the footer view is displayed through the adapter returned by getLoadMoreAdapter.
     */
    @Override
    protected void setupLoadMoreFooter() {

    }

    public void bindAdapter(RecyclerView.Adapter adapter) {
        this.mBindAdapter = adapter;
    }

    /**
     * 设置垫子px高度
     */
    public void setPlaceholderPx(int px) {
        // Only the bottom padding changes, so 48 adds 48px of space below the footer content while
        // the other paddings stay.
        mLoadMoreView.setPadding(mLoadMoreView.getPaddingLeft(),mLoadMoreView.getPaddingTop(),mLoadMoreView.getPaddingRight(),px);
    }

    @Override
    public void setLoadMoreState(LoadMoreFooter.State state) {
        super.setLoadMoreState(state);
        // The adapter gets the same state as the base helper, so the footer it shows matches the
        // current load state.
        mLoadMoreAdapter.setState(state);
    }

    @Override
    public RecyclerView.Adapter getInnerAdapter() {
        // Null until bindAdapter has been called.
        return mBindAdapter;
    }
}
