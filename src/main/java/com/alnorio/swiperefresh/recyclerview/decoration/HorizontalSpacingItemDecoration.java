/*
 * Adds horizontal gaps between RecyclerView items. Each item gets horizontalSpacing on its left.
 * Under a GridLayoutManager, an item whose position closes a row also gets it on its right. Header
 * and footer views of a HeaderAndFooterRecyclerViewAdapter get no offset.
 */
package com.alnorio.swiperefresh.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;

    public HorizontalSpacingItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();

        // This position comes from the adapter set on the RecyclerView, so when that adapter is a
        // HeaderAndFooterRecyclerViewAdapter it still counts headers.
        int postion = parent.getChildAdapterPosition(view);
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            // Header and footer views return before any field of outRect is set, so they get no
            // spacing.
            if (headerAndFooterRecyclerViewAdapter.isHeader(postion) || headerAndFooterRecyclerViewAdapter.isFooter(postion)) {
                return;
            }
            // The position is taken again through RecyclerViewUtils from the view holder before
            // the span test below uses it.
            postion = RecyclerViewUtils.getAdapterPosition(parent, parent.getChildViewHolder(view));
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        outRect.left = horizontalSpacing;
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // With spanCount 3, positions 2, 5 and 8 give (p + 1) % 3 == 0 and also get right
            // spacing. The zero check keeps the modulo from dividing by zero.
            if (spanCount != 0 && (postion + 1) % spanCount == 0) {
                outRect.right = horizontalSpacing;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
    }
}
