package com.alnorio.widget.swiperefresh.listener;

/**
 * One callback for both list loads: isRefresh is true for pull-to-refresh (first page), false for
 * load-more (next page).
 */
public interface OnRefreshListener2 {
    void onRefresh(boolean isRefresh);
}
