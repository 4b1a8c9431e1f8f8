/*
 * Adds a LoadingFooter to a ListView as a footer that cannot be selected, and makes the list
 * listen to its own scrolling. When the end comes into view while the footer is idle, the list
 * switches the footer to Loading and calls onLoadNext once. The caller must set the footer back to
 * Idle, or to TheOver, once the page arrives, or no further request is made. Outside scroll
 * callbacks go through setOnPageScrollListener, because the list's own listener slot holds this
 * view.
 */
package com.welraria.g2u.widgets.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with a loading footer; scrolling to the end while the footer is idle asks for the next
 * page.
 */
public class PageFooterListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadNextListener {
        void onLoadNext();
    }

    private final LoadingFooter mFooter;
    private LoadNextListener mLoadNextListener;
    private OnScrollListener mPageScrollListener;

    public PageFooterListView(Context context) {
        this(context, null);
    }

    public PageFooterListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PageFooterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooter = new LoadingFooter(context);
        // Null data and false keep the footer from being selected or clicked.
        addFooterView(mFooter, null, false);
        // Calling setOnScrollListener later would replace this view as listener and stop page
        // requests.
        super.setOnScrollListener(this);
    }

    public void setLoadNextListener(LoadNextListener listener) {
        mLoadNextListener = listener;
    }

    public void setOnPageScrollListener(OnScrollListener listener) {
        mPageScrollListener = listener;
    }

    public void setFooterState(LoadingFooter.State state) {
        mFooter.setState(state);
    }

    public LoadingFooter.State getFooterState() {
        return mFooter.getState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mPageScrollListener != null) {
            mPageScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mPageScrollListener != null) {
            mPageScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // totalItemCount counts the footer, so at least one real row is needed; with 10 rows the
        // total is 11, and the end is reached once first + visible >= 11, that is, when the footer
        // is on screen.
        boolean atEnd = totalItemCount > getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount;
        // Scrolling fires onScroll many times, and the Idle check keeps one load from being
        // requested repeatedly.
        if (atEnd && mFooter.getState() == LoadingFooter.State.Idle && mLoadNextListener != null) {
            mFooter.setState(LoadingFooter.State.Loading);
            mLoadNextListener.onLoadNext();
        }
    }
}
