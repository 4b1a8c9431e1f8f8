/*
 * Applies the same loading strategy as the paged variant to a RefreshLayout, which may be null.
 * show uses the view delegate unless a pull-to-refresh is running. cancel finishes any running
 * refresh, flags it in mTmpIsRefreshing, and cancels the view delegate. showError then sends a
 * refresh failure to the dialog delegate's toast and other failures to the view delegate. When no
 * view delegate is passed, a default one forwards its error clicks to clickError.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.view.View;

import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class RefreshLoadingDelegateImpl implements LoadingDelegate {
    private View mParent;
    private RefreshLayout mRefreshLayout;
    private LoadingDelegate mLoadingViewDelegate;
    private LoadingDelegate mLoadingDialogDelegate;

    private boolean mTmpIsRefreshing;

    public RefreshLoadingDelegateImpl(View parent, RefreshLayout refreshLayout) {
        this(parent,refreshLayout,null);
    }

    public RefreshLoadingDelegateImpl(View parent, RefreshLayout refreshLayout, LoadingDelegate loadingViewDelegate) {
        mParent = parent;
        // The anonymous subclass links the default view's clickError to this class's clickError; a
        // caller-supplied delegate gets no such link.
        mLoadingViewDelegate = loadingViewDelegate == null ? new G2ULoadingViewDelegateImpl(mParent) {
            @Override
            public void clickError() {
                RefreshLoadingDelegateImpl.this.clickError();
            }
        } : loadingViewDelegate;
        mLoadingDialogDelegate = new LoadingDialogDelegateImpl(mParent.getContext());
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void showError(CharSequence message, Throwable throwable) {
        // The flag is consumed here, so only the first error after a cancelled refresh goes to the
        // toast; later errors use the view delegate.
        if(mTmpIsRefreshing) {
            mTmpIsRefreshing = false;
            mLoadingDialogDelegate.showError(message,throwable);
        }else {
            if(mLoadingViewDelegate!=null) {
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
        // A null refresh layout counts as not refreshing, so the view loader is shown.
        if(mRefreshLayout==null || !mRefreshLayout.isRefreshing()) {
            if(mLoadingViewDelegate!=null) {
                if(!(mLoadingViewDelegate instanceof Dialog)) {
                    mLoadingViewDelegate.show();
                }else {
                    VdsAgent.showDialog((Dialog) mLoadingViewDelegate);
                }
            }
        }
    }

    @Override
    public void cancel() {
        // The refresh is flagged before it is finished, because finishing clears isRefreshing.
        if(mRefreshLayout!=null && mRefreshLayout.isRefreshing()) {
            mTmpIsRefreshing = true;
            mRefreshLayout.finishRefresh(0);
        }
        if(mLoadingViewDelegate!=null) {
            mLoadingViewDelegate.cancel();
        }
    }

    /**
     * Empty hook reached when the default view delegate's error is clicked; subclasses override
     * it.
     */
    public void clickError() {

    }
}
