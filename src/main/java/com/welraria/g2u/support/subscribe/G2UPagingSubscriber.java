/*
 * Deprecated paging subscriber for a G2URefreshRecyclerView. A response on the view's start page
 * replaces the content through onRefresh and may show the empty view; later pages are appended
 * through onLoadMore. The list size then sets the footer state and decides whether addPage
 * advances the page. Subclasses extract the items in getResponseList and refill the adapter in
 * onRefresh.
 */
package com.welraria.g2u.support.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.PagingLoadingDelegateImpl;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;

import java.util.List;

@Deprecated
public abstract class G2UPagingSubscriber<T> extends G2ULoadingBarSubscriber<T> {

    private G2URefreshRecyclerView mRefreshView;

    public G2UPagingSubscriber(View parent, G2URefreshRecyclerView refreshView) {
        super(parent);
        mRefreshView = refreshView;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new PagingLoadingDelegateImpl(getParent(), mRefreshView) {

            @Override
            public View getEmptyView() {
                return G2UPagingSubscriber.this.getEmptyView();
            }
        };
    }

    @Override
    public void onNextResponse(T response) {
        SwipeRefreshRecyclerView recyclerView = mRefreshView.getRecyclerView();
        int currentPage = mRefreshView.getPage();
        int startPage = getStartPage();
        List list = getResponseList(response);
        if (currentPage == startPage) {
            onRefresh(response);
            // A footer already at NormalTheEnd is kept; any other state is reset to Normal after a
            // refresh.
            if(recyclerView.getLoadingFooterState() != LoadingFooter.State.NormalTheEnd) {
                recyclerView.setLoadingFooterState(LoadingFooter.State.Normal);
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if(adapter != null) {
                int count;
                if(adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
                    HeaderAndFooterRecyclerViewAdapter hf = (HeaderAndFooterRecyclerViewAdapter) adapter;
                    // Header and footer rows are subtracted, so only data items count when
                    // checking for an empty list.
                    count = hf.getItemCount() - hf.getHeaderViewsCount() - hf.getFooterViewsCount();
                } else {
                    count = adapter.getItemCount();
                }
                if(count <= 0) {
                    // Assumes createDelegate still returns a PagingLoadingDelegateImpl; any other
                    // type would fail this cast.
                    PagingLoadingDelegateImpl delegate = (PagingLoadingDelegateImpl) getDelegate();
                    delegate.showEmptyDataError();
                }
            }
        } else {
            onLoadMore(response, recyclerView.getAdapter(), list);
        }
        // With a page size of 20: a null list or an empty start page gives NormalTheEnd, 12 items
        // give TheEnd, and exactly 20 advance the page. An empty later page has 0 < 20, so it gets
        // TheEnd.
        if (list == null || (currentPage == startPage && list.size() <= 0)) {
            recyclerView.setLoadingFooterState(LoadingFooter.State.NormalTheEnd);
        } else {
            if (getPageSize() > list.size()) {
                recyclerView.setLoadingFooterState(LoadingFooter.State.TheEnd);
            } else {
                mRefreshView.addPage();
            }
        }
    }

    public void onLoadMore(T response, RecyclerView.Adapter adapter, List list) {
        // Unwraps the header/footer wrapper so items go to the inner adapter; adapters of other
        // types are left untouched.
        if(adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            adapter = ((HeaderAndFooterRecyclerViewAdapter)adapter).getInnerAdapter();
        }
        if (adapter instanceof AbstractRecyclerAdapter) {
            ((AbstractRecyclerAdapter) adapter).addItemAll(list);
        }
    }

    public abstract void onRefresh(T response);

    public View getEmptyView() {
        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), getParent().getResources().getText(R.string.label_general_empty), null, null);
    }

    public int getPageSize() {
        return Constants.DEFAULT_PAGE_COUNT;
    }

    public abstract List getResponseList(T response);

    public int getStartPage() {
        return mRefreshView.getStartPage();
    }
}
