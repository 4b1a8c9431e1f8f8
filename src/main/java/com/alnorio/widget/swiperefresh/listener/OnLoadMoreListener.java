package com.alnorio.widget.swiperefresh.listener;

/**
 * Called when the list reaches its load-more footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
