/*
 * Puts verticalSpacing below every RecyclerView item except the header and footer views of a
 * HeaderAndFooterRecyclerViewAdapter, which get no offset.
 */
package com.alnorio.swiperefresh.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class VerticalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;

    public VerticalSpacingItemDecoration(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // This raw position from the RecyclerView counts headers and is passed as is to isHeader
        // and isFooter.
        int postion = parent.getChildAdapterPosition(view);
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.isHeader(postion) || headerAndFooterRecyclerViewAdapter.isFooter(postion)) {
                return;
            }
        }
        // Only the bottom offset is set, so no item gets a gap above it and the last item still
        // gets one below.
        outRect.bottom = verticalSpacing;
    }
}
