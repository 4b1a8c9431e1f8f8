/*
 * Paging subscriber built from a refresh layout, a PagingWrapper holding the current page, and a
 * RecyclerLoadMoreHelper that owns the inner adapter and the load-more footer. A response on the
 * start page (1 by default) refreshes through onRefresh and shows the empty view if the inner
 * adapter has no items; responses for later pages are appended. The item count compared with
 * getPageCount then sets the footer and decides whether pageDown advances to the next page.
 */
package com.welraria.g2u.support.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.PagingLoadingDelegateImplV2;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.view.SmartRecyclerView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public abstract class G2UPagingSubscriberV2<T> extends G2ULoadingBarSubscriber<T> {

    private static final int START_PAGE = 1;

    private PagingWrapper mPagingHelper;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private RefreshLayout mRefreshLayout;
    /**
     * Optional delegate, possibly null, handed to PagingLoadingDelegateImplV2; it is separate from
     * the superclass's private cached delegate.
     */
    private LoadingDelegate mLoadingDelegate;

    public G2UPagingSubscriberV2(View parent, SmartRecyclerView recyclerView) {
        this(parent, recyclerView, null);
    }

    public G2UPagingSubscriberV2(View parent, SmartRecyclerView recyclerView, LoadingDelegate loadingDelegate) {
        // Takes the refresh layout and both helpers from the SmartRecyclerView.
        this(parent, recyclerView.getRefreshLayout(), recyclerView.getView().getPagingHelper(), recyclerView.getView().getLoadMoreHelper(), loadingDelegate);
    }

    public G2UPagingSubscriberV2(View parent, RefreshLayout refreshLayout, PagingWrapper pagingWrapper, RecyclerLoadMoreHelper loadMoreHelper) {
        this(parent, refreshLayout, pagingWrapper, loadMoreHelper, null);
    }

    public G2UPagingSubscriberV2(View parent, RefreshLayout refreshLayout, PagingWrapper pagingWrapper, RecyclerLoadMoreHelper loadMoreHelper, LoadingDelegate loadingDelegate) {
        super(parent);
        mPagingHelper = pagingWrapper;
        mRefreshLayout = refreshLayout;
        mLoadMoreHelper = loadMoreHelper;
        mLoadingDelegate = loadingDelegate;
    }

    public RecyclerLoadMoreHelper getLoadMoreHelper() {
        return mLoadMoreHelper;
    }

    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new PagingLoadingDelegateImplV2(getParent(), mRefreshLayout, mLoadMoreHelper, mLoadingDelegate) {

            @Override
            public View getEmptyView() {
                return G2UPagingSubscriberV2.this.getEmptyView();
            }

            @Override
            public void clickError() {
                G2UPagingSubscriberV2.this.onClickError();
            }
        };
    }

    @Override
    public void onNextResponse(T response) {
        int currentPage = mPagingHelper.getPage();
        int startPage = getStartPage();
        List list = getResponseList(response);
        if (currentPage == startPage) {
            onRefresh(response);
            RecyclerView.Adapter adapter = mLoadMoreHelper.getInnerAdapter();
            // The inner adapter holds only data items, so no header or footer rows are subtracted;
            // a null adapter skips the empty view.
            if(adapter != null && adapter.getItemCount() <= 0) {
                showEmptyDataView();
            }
        } else {
            onLoadMore(response, mLoadMoreHelper.getInnerAdapter(), list);
        }
        // If getPageCount returns 20: a null list or an empty first page hides the footer, 12
        // items show THE_END, and 20 items show LOADING and call pageDown. A later page with 0
        // items also shows THE_END.
        if (list == null || (currentPage == startPage && list.size() <= 0)) {
            mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.GONE);
        } else {
            if (getPageCount(response) > list.size()) {
                mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.THE_END);
            } else {
                mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.LOADING);
                mPagingHelper.pageDown();
            }
        }
    }

    public void onLoadMore(T response, RecyclerView.Adapter adapter, List list) {
        // The adapter argument is ignored; items always go to the helper's inner adapter, and only
        // when it is an AbstractRecyclerAdapter.
        RecyclerView.Adapter innerAdapter = mLoadMoreHelper.getInnerAdapter();
        if (innerAdapter instanceof AbstractRecyclerAdapter) {
            ((AbstractRecyclerAdapter) innerAdapter).addItemAll(list);
        }
    }

    public abstract void onRefresh(T response);

    public void showEmptyDataView() {
        // The cast holds only while createDelegate returns a PagingLoadingDelegateImplV2.
        PagingLoadingDelegateImplV2 delegate = (PagingLoadingDelegateImplV2) getDelegate();
        delegate.showEmptyDataError();
    }

    public View getEmptyView() {
        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), getParent().getResources().getText(R.string.label_general_empty), null, null);
    }

    @Deprecated
    public int getPageSize() {
        return Constants.DEFAULT_PAGE_COUNT;
    }

    /**
     * Expected page length for this response, getPageSize by default; override it when the
     * response carries its own page size.
     */
    public int getPageCount(T response) {
        return getPageSize();
    }

    public abstract List getResponseList(T response);

    public int getStartPage() {
        return START_PAGE;
    }
}
