/*
 * Displays loading, error and empty-data states inside a parent View as LoadingBar overlays. Each
 * show-style method builds a new LoadingBar for mParent with different content: a material
 * spinner, an error MessageLayout, or an EmptyWarningLayout. cancel goes through
 * LoadingBar.make(mParent), because no bar is held in a field. The empty-data methods fall back to
 * the general empty label when the message is empty.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.MessageLayout;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.loading.factory.MaterialFactory;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoadingViewDelegateImpl implements LoadingDelegate {
    protected View mParent;

    public LoadingViewDelegateImpl(View parent) {
        mParent = parent;
    }

    @Override
    public void show() {
        // The Dialog branch hands the bar to VdsAgent.showDialog; otherwise the bar shows itself.
        LoadingBar loadingBar = LoadingBar.make(mParent, new MaterialFactory());
        if(!((Object) loadingBar instanceof Dialog) ) {
            loadingBar.show();
        }else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    @Override
    public void cancel() {
        // Calls make with no factory to reach the bar for this parent; the bar built by show,
        // showError or showEmptyDataView is not stored.
        LoadingBar.make(mParent).cancel();
    }

    @Override
    public void showError(CharSequence message, Throwable throwable) {
        // The factory lambda ignores its parent argument and builds the error view from mParent's
        // context; the throwable is not shown.
        LoadingBar loadingBar =  LoadingBar.make(mParent, (parent) -> MessageLayout.createErrorMatch(mParent.getContext(), message, null));
        if(!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        }else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    public void showEmptyDataView(CharSequence message) {
        LoadingBar loadingBar = LoadingBar.make(mParent, getEmptyView(message));
        if(!((Object) loadingBar instanceof Dialog) ) {
            loadingBar.show();
        }else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    public View getEmptyView(CharSequence message) {
        // Example: a null or empty message displays R.string.label_general_empty, and a non-empty
        // message is used unchanged.
        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), TextUtils.isEmpty(message) ? mParent.getResources().getText(R.string.label_general_empty) : message, null ,null);
    }

    public void showEmptyDataView(CharSequence message,int iconResId) {
        LoadingBar loadingBar = LoadingBar.make(mParent, getEmptyView(message,iconResId));
        if(!((Object) loadingBar instanceof Dialog) ) {
            loadingBar.show();
        }else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    public View getEmptyView(CharSequence message,int iconResId) {
        // Works like the single-argument overload, but also passes iconResId to
        // EmptyWarningLayout.
        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), TextUtils.isEmpty(message) ? mParent.getResources().getText(R.string.label_general_empty) : message, iconResId, null ,null);
    }

}
