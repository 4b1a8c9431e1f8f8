/*
 * Drives paged loading of a RecyclerView list from response objects, using a PagingWrapper as the
 * shared page counter and a RecyclerLoadMoreHelper for the adapter and footer. onNextResponse
 * compares the current page with getStartPage() to decide between a first load, handed to
 * onLoadingMore, and a later page, appended by onLoadMore. Afterwards it either hides the
 * load-more footer or advances the page counter, so the next request asks for the following page.
 * Subclasses supply getResponseList and onLoadingMore and may override page size, start page and
 * empty view.
 */
package com.welraria.g2u.support.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.support.okgo.HPagingLoadingDelegateImpl;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;

import java.util.List;

public abstract class HPagingSubscriber<T> extends G2ULoadingBarSubscriber<T> {
    private static final int START_PAGE = 1;

    private PagingWrapper mPagingHelper;
    private RecyclerLoadMoreHelper mLoadMoreHelper;

    public HPagingSubscriber(View parent, PagingWrapper pagingHelper, RecyclerLoadMoreHelper loadMoreHelper) {
        super(parent);
        mPagingHelper = pagingHelper;
        mLoadMoreHelper = loadMoreHelper;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        // The empty view is fetched through the subscriber each time it is asked for, so a
        // subclass override of getEmptyView takes effect here.
        return new HPagingLoadingDelegateImpl(getParent(), mLoadMoreHelper) {
            @Override
            public View getEmptyView() {
                return HPagingSubscriber.this.getEmptyView();
            }
        };
    }

    @Override
    public void onNextResponse(T response) {
        int curPage = mPagingHelper.getPage();

        int startPage = getStartPage();

        List list = getResponseList(response);

        // onLoadingMore runs before the item count is checked, so it must already have filled the
        // adapter, or the empty-data error shows even when data arrived.
        if (curPage == startPage) {//加载
            onLoadingMore(response);
            RecyclerView.Adapter adapter = mLoadMoreHelper.getInnerAdapter();
            if (adapter != null) {
                // The cast assumes createDelegate still returns an HPagingLoadingDelegateImpl; a
                // subclass that overrides it with another delegate type would fail here.
                if (adapter.getItemCount() <= 0) {
                    ((HPagingLoadingDelegateImpl) getDelegate()).showEmptyDataError();
                }
            }
        } else {//加载更多
            onLoadMore(response, mLoadMoreHelper.getInnerAdapter(), list);
        }

        // A null list, or an empty list on the first page, leaves the page counter where it is.
        if (list == null || (curPage == startPage && list.size() <= 0)) {
            //不显示
            mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.GONE);
        } else {
            // A short page marks the end of the data, while a full page advances the counter; with
            // a page size of 20, 20 items call pageDown and 7 items hide the footer.
            if (getPageSize() > list.size()) {
                //加载结束
                mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.GONE);
            } else {
                //进入下一页
                mPagingHelper.pageDown();
            }
        }
    }

    /**
     * Only an inner adapter that is an AbstractRecyclerAdapter gets the items; any other adapter
     * type is left unchanged.
     */
    public void onLoadMore(T response, RecyclerView.Adapter adapter, List list) {
        RecyclerView.Adapter innerAdapter = mLoadMoreHelper.getInnerAdapter();
        if (innerAdapter instanceof AbstractRecyclerAdapter) {
            ((AbstractRecyclerAdapter) innerAdapter).addItemAll(list);
        }
    }

    public View getEmptyView() {
        return null;
    }


    public int getPageSize() {
        return Constants.DEFAULT_PAGE_COUNT;
    }

    public int getStartPage() {
        return START_PAGE;
    }

    public abstract List getResponseList(T response);

    public abstract void onLoadingMore(T response);


}
