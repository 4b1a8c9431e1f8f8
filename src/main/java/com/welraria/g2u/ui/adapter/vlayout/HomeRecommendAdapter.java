/*
 * Lays out recommendation items as a two-column staggered grid section by wrapping a
 * RecommendAdapter built from the given list. View types, holder creation, binding and item count
 * are all forwarded unchanged to that inner adapter, so this class only adds the layout.
 * getInnerAdapter lets callers reach the inner adapter to work with the items it holds.
 */
package com.welraria.g2u.ui.adapter.vlayout;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.welraria.g2u.R;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.ui.adapter.RecommendAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class HomeRecommendAdapter extends DelegateAdapter.Adapter<DataBindingRecyclerHolder> {

    private Context mContext;
    private RecommendAdapter mInnerAdapter;

    public HomeRecommendAdapter(Context context, List<RecommendListModel.Recommend> recommends) {
        this.mContext = context;
        // The inner adapter owns the recommends list; this class keeps no copy of its own.
        this.mInnerAdapter = new RecommendAdapter(context, recommends);
    }

    public RecommendAdapter getInnerAdapter() {
        return mInnerAdapter;
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        // The grid uses two columns, with the same home_recommend_margin padding on the left and
        // right edges of the section.
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
        layoutHelper.setPaddingLeft(mContext.getResources().getDimensionPixelSize(R.dimen.home_recommend_margin));
        layoutHelper.setPaddingRight(mContext.getResources().getDimensionPixelSize(R.dimen.home_recommend_margin));
        return layoutHelper;
    }

    @Override public int getItemViewType(int position) {
        // View types come from the inner adapter so each type gets its own holder.
        return mInnerAdapter.getItemViewType(position);
    }

    @Override public DataBindingRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(DataBindingRecyclerHolder holder, int position) {
        // The position is passed to the inner adapter as received.
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override public int getItemCount() {
        // When the inner adapter holds no items this returns 0, and the section then takes no
        // rows.
        return mInnerAdapter.getItemCount();
    }
}
