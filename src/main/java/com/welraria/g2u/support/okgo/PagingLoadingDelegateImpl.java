/*
 * Chooses how loading and errors appear for a paged list in a G2URefreshRecyclerView, depending on
 * whether a pull-to-refresh or a load-more is running. show displays the full-view loader only
 * when neither is active. cancel stops whichever indicator is running and records a stopped
 * pull-to-refresh in mTmpIsRefreshing. showError then reads that state: a load-more failure goes
 * to the list footer, a failed refresh goes to the dialog delegate's toast, and anything else goes
 * to the view delegate. Subclasses supply the empty-data view.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;

@Deprecated
public abstract class PagingLoadingDelegateImpl implements LoadingDelegate {
    private View mParent;
    private G2URefreshRecyclerView mRefreshView;
    private LoadingDelegate mLoadingViewDelegate;
    private LoadingDelegate mLoadingDialogDelegate;

    /**
     * Set by cancel when it stops an active refresh and cleared by the next showError. For a
     * refresh error to be reported as a toast rather than a full-view error, cancel must run
     * before showError.
     */
    private boolean mTmpIsRefreshing;

    public PagingLoadingDelegateImpl(View parent,G2URefreshRecyclerView recyclerView) {
        mParent = parent;
        mLoadingViewDelegate = new G2ULoadingViewDelegateImpl(mParent);
        mLoadingDialogDelegate = new LoadingDialogDelegateImpl(mParent.getContext());
        mRefreshView = recyclerView;
    }

    @Override
    public void showError(CharSequence message, Throwable throwable) {
        SwipeRefreshRecyclerView recyclerView = mRefreshView.getRecyclerView();
        // During footer loading or load-more, the items already loaded stay visible and only the
        // footer switches to NetWorkError.
        if(recyclerView.getLoadingFooterState() == LoadingFooter.State.Loading || recyclerView.isLoadMore()) {
            recyclerView.setLoadingFooterState(LoadingFooter.State.NetWorkError);
        }else {
            if(mTmpIsRefreshing) {
                mTmpIsRefreshing = false;
                mLoadingDialogDelegate.showError(message,throwable);
            }else {
                mLoadingViewDelegate.showError(message,throwable);
            }
        }
    }

    public void showEmptyDataError() {
        LoadingBar loadingBar = LoadingBar.make(mParent, getEmptyView());
        if(!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        }else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    public abstract View getEmptyView();

    @Override
    public void show() {
        RefreshLayout refreshLayout = mRefreshView.getRefreshLayout();
        SwipeRefreshRecyclerView recyclerView = mRefreshView.getRecyclerView();
        // Skipped while a refresh or a footer load is running, so the full-view loader does not
        // cover the list's own indicator.
        if(!(refreshLayout.isRefreshing() || recyclerView.getLoadingFooterState() == LoadingFooter.State.Loading)) {
            if(!(mLoadingViewDelegate instanceof Dialog)) {
                mLoadingViewDelegate.show();
            }else {
                VdsAgent.showDialog((Dialog) mLoadingViewDelegate);
            }
        }
    }

    @Override
    public void cancel() {
        RefreshLayout refreshLayout = mRefreshView.getRefreshLayout();
        SwipeRefreshRecyclerView recyclerView = mRefreshView.getRecyclerView();
        // Records the refresh before stopping it; once setRefreshing(false) runs, isRefreshing can
        // no longer tell showError that a refresh was in progress.
        if(refreshLayout.isRefreshing()) {
            mTmpIsRefreshing = true;
            refreshLayout.setRefreshing(false);
        }
        // A load-more is ended through refreshComplete; the full-view loader is cancelled only
        // when no load-more is active.
        if(recyclerView.isLoadMore()) {
            recyclerView.refreshComplete();
        }else {
            mLoadingViewDelegate.cancel();
        }
    }
}
