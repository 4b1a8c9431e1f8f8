/*
 * Loading subscriber whose indicator is a G2ULoadingViewDelegateImpl inside the given parent view.
 * The delegate gets its loading text from getLoadingMessage and reports error clicks to
 * onClickError, both meant to be overridden. showEmptyView switches that same delegate to its
 * empty-data view.
 */
package com.welraria.g2u.support.subscribe;

import android.view.View;

import com.welraria.g2u.support.okgo.G2ULoadingViewDelegateImpl;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.LoadingViewDelegateImpl;

public abstract class G2ULoadingBarSubscriber<T> extends AbstractLoadingSubscriber<T> {

    protected View mParent;

    public G2ULoadingBarSubscriber(View parent) {
        mParent = parent;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new G2ULoadingViewDelegateImpl(mParent) {

            @Override
            public CharSequence getDefaultLoadingMessage() {
                return G2ULoadingBarSubscriber.this.getLoadingMessage();
            }

            @Override
            public void clickError() {
                G2ULoadingBarSubscriber.this.onClickError();
            }
        };
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    /**
     * Does nothing unless the delegate is a LoadingViewDelegateImpl; a null message is passed on
     * as it is.
     */
    public void showEmptyView(String message) {
        LoadingDelegate delegate = getDelegate();
        if (delegate != null && delegate instanceof LoadingViewDelegateImpl) {
            ((LoadingViewDelegateImpl) delegate).showEmptyDataView(message);
        }
    }

    public void showEmptyView(String message, int res) {
        LoadingDelegate delegate = getDelegate();
        if (delegate != null && delegate instanceof LoadingViewDelegateImpl) {
            ((LoadingViewDelegateImpl) delegate).showEmptyDataView(message, res);
        }
    }

    public View getParent() {
        return mParent;
    }

    /**
     * Empty unless a subclass overrides it.
     */
    public CharSequence getLoadingMessage() {
        return "";
    }

    /**
     * No-op hook, called when the delegate's error view is clicked.
     */
    public void onClickError() {
    }
}
