/*
 * Provides a one-row footer section that displays a LoadMoreView supplied by the caller and starts
 * in the LOADING state. setState stores the new state and rebinds, which pushes the state onto the
 * view.
 */
package com.welraria.g2u.ui.adapter.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.view.LoadMoreView;

public class LoadMoreAdapter extends DelegateAdapter.Adapter {

    private LoadMoreView mLoadMoreView;
    private LoadMoreFooter.State mState = LoadMoreFooter.State.LOADING;

    public LoadMoreAdapter(LoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The caller's view instance is wrapped directly rather than inflated, so the row shows
        // that exact object.
        return new RecyclerView.ViewHolder(mLoadMoreView) {
        };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoadMoreView loadMoreView = (LoadMoreView) holder.itemView;
        loadMoreView.setState(mState);
    }

    public void setState(LoadMoreFooter.State state) {
        this.mState = state;
        // This triggers onBindViewHolder, which is where mState is actually applied to the view.
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // The footer is always one row, whatever the state.
        return 1;
    }
}
