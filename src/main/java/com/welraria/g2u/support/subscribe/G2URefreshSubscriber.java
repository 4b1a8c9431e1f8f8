/*
 * Loading subscriber for a single-page pull-to-refresh screen. Its delegate, a
 * RefreshLoadingDelegateImpl over the parent view and refresh layout, gets the empty view and
 * error clicks from this class, and showEmptyDataView switches it to the empty state.
 */
package com.welraria.g2u.support.subscribe;

import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RefreshLoadingDelegateImpl;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class G2URefreshSubscriber<T> extends G2ULoadingBarSubscriber<T> {

    private RefreshLayout mRefreshLayout;
    /**
     * Optional delegate, possibly null, forwarded to RefreshLoadingDelegateImpl; it is distinct
     * from the superclass's private cached delegate.
     */
    private LoadingDelegate mLoadingDelegate;

    public G2URefreshSubscriber(View parent, RefreshLayout refreshLayout) {
        this(parent, refreshLayout, null);
    }

    public G2URefreshSubscriber(View parent, RefreshLayout refreshLayout, LoadingDelegate loadingDelegate) {
        super(parent);
        mRefreshLayout = refreshLayout;
        mLoadingDelegate = loadingDelegate;
    }

    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new RefreshLoadingDelegateImpl(getParent(), mRefreshLayout, mLoadingDelegate) {

            @Override
            public View getEmptyView() {
                return G2URefreshSubscriber.this.getEmptyView();
            }

            @Override
            public void clickError() {
                G2URefreshSubscriber.this.onClickError();
            }
        };
    }

    public void showEmptyDataView() {
        // Works only while createDelegate returns a RefreshLoadingDelegateImpl; any other type
        // throws ClassCastException here.
        RefreshLoadingDelegateImpl delegate = (RefreshLoadingDelegateImpl) getDelegate();
        delegate.showEmptyDataError();
    }

    public View getEmptyView() {
        // Default empty view, built with the general empty label.
        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), getParent().getResources().getText(R.string.label_general_empty), null, null);
    }
}
