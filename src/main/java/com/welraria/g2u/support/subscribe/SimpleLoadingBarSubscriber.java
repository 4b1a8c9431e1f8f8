package com.welraria.g2u.support.subscribe;

import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.SimpleLoadingViewDelegateImpl;

/**
 * Shows loading and error states inside a given parent view. A tap on the error area is forwarded
 * to onClickError, which does nothing unless a subclass overrides it, for example to retry.
 */
public abstract class SimpleLoadingBarSubscriber<T> extends AbstractLoadingSubscriber<T> {

    protected View mParent;

    public SimpleLoadingBarSubscriber(View parent) {
        this.mParent = parent;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new SimpleLoadingViewDelegateImpl(mParent) {
            @Override
            public void clickError() {
                SimpleLoadingBarSubscriber.this.onClickError();
            }
        };
    }

    @Override
    public CharSequence getErrorMessage() {
        // The text is read through the parent view's resources, so the parent must be non-null
        // before an error is shown.
        return mParent.getResources().getText(R.string.POPUP_TITLE_LOADING_ERROR);
    }

    /**
     * 点击错误区域
     */
    public void onClickError() {

    }

    public View getParent() {
        return mParent;
    }
}
