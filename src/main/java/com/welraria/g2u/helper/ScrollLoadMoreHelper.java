/*
 * Triggers the RecyclerView's load-more when the SmartScrollView given to the constructor scrolls
 * to its bottom, by registering itself as that view's scroll listener.
 */
package com.welraria.g2u.helper;

import android.support.v7.widget.RecyclerView;

import com.welraria.g2u.widgets.SmartScrollView;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;

public class ScrollLoadMoreHelper extends RecyclerLoadMoreHelper implements SmartScrollView.ISmartScrollChangedListener {

    private final String TAG = "ScrollLoadMoreHelper";

    private SmartScrollView mScrollView;

    public ScrollLoadMoreHelper(RecyclerView recyclerView, SmartScrollView scrollView) {
        super(recyclerView);
        mScrollView = scrollView;
        mScrollView.setSmartScrollChangedListener(this);
    }

    /**
     * Reaching the top does nothing; only the bottom edge dispatches the load-more state.
     */
    @Override
    public void onScrolledToTop() {
    }

    @Override
    public void onScrolledToBottom() {
        dispatchLoadMoreState();
    }

}
