// Stands in for cundong's RecyclerViewUtils: header and footer helpers for a RecyclerView holding a HeaderAndFooterRecyclerViewAdapter.
package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    private static HeaderAndFooterRecyclerViewAdapter wrapper(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            return (HeaderAndFooterRecyclerViewAdapter) adapter;
        }
        // A RecyclerView with any other adapter, or none, throws here; cundong's helpers return
        // without doing anything in that case.
        throw new IllegalStateException("the RecyclerView's adapter is not a HeaderAndFooterRecyclerViewAdapter");
    }

    /** Shows view as the only footer. */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        // Any footer already present is replaced; cundong's setFooterView adds the view only when
        // there is no footer yet.
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        while (adapter.getFooterViewsCount() > 0) {
            adapter.removeFooterView(adapter.getFooterView());
        }
        adapter.addFooterView(view);
    }

    /** Shows view as the only header. */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        while (adapter.getHeaderViewsCount() > 0) {
            adapter.removeHeaderView(adapter.getHeaderView());
        }
        adapter.addHeaderView(view);
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        while (adapter.getFooterViewsCount() > 0) {
            adapter.removeFooterView(adapter.getFooterView());
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = wrapper(recyclerView);
        while (adapter.getHeaderViewsCount() > 0) {
            adapter.removeHeaderView(adapter.getHeaderView());
        }
    }

    /** The holder's layout position without the header rows. */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition() - headers(recyclerView);
    }

    /** The holder's adapter position without the header rows. */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - headers(recyclerView);
    }

    private static int headers(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount() : 0;
    }
}
