/*
 * Loading delegate for paged lists that routes each state by what started the request. During a
 * load-more, show does nothing and cancel clears the load-more flag; otherwise a
 * G2ULoadingViewDelegateImpl on the parent shows and cancels the loading view. An error marks the
 * footer ERROR when the footer is LOADING. Other errors go to a LoadingDialogDelegateImpl if
 * mTmpIsRefreshing is set, which is cleared after one use, and otherwise to the view delegate.
 * Subclasses provide the view that showEmptyDataError displays.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.view.View;

import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.growingio.android.sdk.agent.VdsAgent;

public abstract class HPagingLoadingDelegateImpl implements LoadingDelegate {

    private RecyclerLoadMoreHelper mLoadMoreHelper;

    private View mParent;

    /**
     * 控制加载中加载
     */
    private LoadingDelegate mLoadingViewDelegate;//优先级 loadmore > refresh > ......
    /**
     * 控制列表加载显示
     */
    private LoadingDelegate mLoadingDialogDelegate;
    /**
     * 是否下拉刷新
     */
    private boolean mTmpIsRefreshing;

    public HPagingLoadingDelegateImpl(View parent, RecyclerLoadMoreHelper recyclerLoadMoreHelper) {
        mParent = parent;
        mLoadingViewDelegate = new G2ULoadingViewDelegateImpl(mParent);
        mLoadingDialogDelegate = new LoadingDialogDelegateImpl(parent.getContext());
        mLoadMoreHelper = recyclerLoadMoreHelper;
    }

    @Override
    public void show() {
        if (!mLoadMoreHelper.isLoadMore()) {
            LoadingDelegate loadingDelegate = mLoadingViewDelegate;
            // The field always holds a G2ULoadingViewDelegateImpl, so this check picks its own
            // show.
            if(!(loadingDelegate instanceof Dialog)) {
                loadingDelegate.show();
            } else {
                VdsAgent.showDialog((Dialog)loadingDelegate);
            }
        }
    }

    @Override
    public void cancel() {
        // Load-more comes first: its flag is reset and the loading view is left as it is.
        if (mLoadMoreHelper.isLoadMore()) {
            mLoadMoreHelper.setLoadMore(false);
        } else {
            mLoadingViewDelegate.cancel();
        }
    }

    @Override
    public void showError(CharSequence error, Throwable e) {
        // This branch depends on the footer state, not isLoadMore, so any error while the footer
        // shows LOADING updates only the footer.
        if (mLoadMoreHelper.getLoadMoreFooter().getState() == LoadMoreFooter.State.LOADING) {
            mLoadMoreHelper.getLoadMoreFooter().setState(LoadMoreFooter.State.ERROR);
        } else {
            if (mTmpIsRefreshing) {
                mTmpIsRefreshing = false;
                mLoadingDialogDelegate.showError(error, e);
            } else {
                mLoadingViewDelegate.showError(error, e);
            }
        }
    }

    public abstract View getEmptyView();

    /**
     * 显示空数据
     */
    public void showEmptyDataError() {
        LoadingBar loadingBar = LoadingBar.make(mParent, getEmptyView());
        // The Object cast lets the instanceof check compile against LoadingBar; a LoadingBar that
        // is a Dialog goes through VdsAgent.showDialog.
        if(!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }


}
