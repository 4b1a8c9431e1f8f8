package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.view.View;

import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Loading display for a paged list with pull-to-refresh and a load-more footer: while the
 * refresh header or the footer shows progress, the full-view loading is skipped; an error
 * during load-more goes to the footer, one after a refresh to a toast, any other to the
 * loading view.
 */
public abstract class PagingLoadingDelegateImplV2 implements LoadingDelegate {

    private View mParent;
    private RefreshLayout mRefreshLayout;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private LoadingDelegate mLoadingViewDelegate;
    private LoadingDelegate mLoadingDialogDelegate;

    /**
     * Set by cancel() when a refresh was running and used up by the next showError.
     */
    private boolean mTmpIsRefreshing;

    /**
     * Without loadingViewDelegate the default loading view is used, and its retry click reaches
     * clickError().
     */
    public PagingLoadingDelegateImplV2(View parent, RefreshLayout refreshLayout, RecyclerLoadMoreHelper loadMoreHelper, LoadingDelegate loadingViewDelegate) {
        mParent = parent;
        mRefreshLayout = refreshLayout;
        mLoadMoreHelper = loadMoreHelper;
        mLoadingViewDelegate = loadingViewDelegate == null ? new G2ULoadingViewDelegateImpl(mParent) {
            @Override
            public void clickError() {
                PagingLoadingDelegateImplV2.this.clickError();
            }
        } : loadingViewDelegate;
        mLoadingDialogDelegate = new LoadingDialogDelegateImpl(mParent.getContext());
    }

    private boolean isLoadMore() {
        return mLoadMoreHelper != null && mLoadMoreHelper.isLoadMore();
    }

    @Override
    public void show() {
        if (isLoadMore() || (mRefreshLayout != null && mRefreshLayout.isRefreshing())) {
            return;
        }
        if (!(mLoadingViewDelegate instanceof Dialog)) {
            mLoadingViewDelegate.show();
        } else {
            VdsAgent.showDialog((Dialog) mLoadingViewDelegate);
        }
    }

    @Override
    public void cancel() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mTmpIsRefreshing = true;
            mRefreshLayout.finishRefresh(0);
        }
        if (isLoadMore()) {
            mLoadMoreHelper.setLoadMore(false);
        } else {
            mLoadingViewDelegate.cancel();
        }
    }

    @Override
    public void showError(CharSequence message, Throwable throwable) {
        if (mLoadMoreHelper != null && mLoadMoreHelper.getLoadMoreFooter().getState() == LoadMoreFooter.State.LOADING) {
            mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.ERROR);
        } else if (mTmpIsRefreshing) {
            mTmpIsRefreshing = false;
            mLoadingDialogDelegate.showError(message, throwable);
        } else {
            mLoadingViewDelegate.showError(message, throwable);
        }
    }

    /**
     * Covers the parent with getEmptyView(); nothing happens when that is null.
     */
    public void showEmptyDataError() {
        View emptyView = getEmptyView();
        if (emptyView == null) {
            return;
        }
        LoadingBar loadingBar = LoadingBar.make(mParent, emptyView);
        if (!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    public abstract View getEmptyView();

    /**
     * Retry from the default loading view's error state; override to reload.
     */
    public void clickError() {
        mLoadingViewDelegate.cancel();
    }
}
