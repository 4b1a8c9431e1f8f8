/*
 * View delegate that shows loading and error states inside the parent view through LoadingBar. An
 * UnknownHostException gets the full-size network error layout, and any other error gets the
 * factory error view with the given text. Both call clickError on tap, which does nothing unless a
 * subclass overrides it. The loading text comes from getDefaultLoadingMessage, which is empty by
 * default.
 */
package com.welraria.g2u.support.okgo;

import android.view.View;

import com.welraria.g2u.widgets.loading.G2ULoadingErrorFactory;
import com.welraria.g2u.widgets.loading.G2ULoadingFactory;
import com.welraria.g2u.widgets.loading.NetworkErrorLayout;
import com.alnorio.widget.loading.bar.LoadingBar;

import java.net.UnknownHostException;

/**
 * 基于Loading实现加载视图
 */
public class G2ULoadingViewDelegateImpl extends LoadingViewDelegateImpl {

    public G2ULoadingViewDelegateImpl(View parent) {
        super(parent);
    }

    /**
     * 基类中一直显示
     * {@link com.welraria.g2u.support.okgo.AbstractLoadingCallback#isLoading()}控制是否显示
     */
    @Override
    public void show() {
        LoadingBar.make(mParent, G2ULoadingFactory.create(getDefaultLoadingMessage()))
                .show();
    }

    @Override
    public void showError(CharSequence error, Throwable throwable) {
        // Only the exception type picks the layout; the error text is not shown on the network
        // error layout.
        if (throwable instanceof UnknownHostException) {
            LoadingBar.make(mParent, NetworkErrorLayout.createMatch(mParent.getContext()))
                    .setOnClickListener(v -> clickError())
                    .show();
        } else {
            LoadingBar.make(mParent, G2ULoadingErrorFactory.create(error))
                    .setOnClickListener(v -> clickError())
                    .show();
        }
    }

    public void clickError() {

    }

    public CharSequence getDefaultLoadingMessage() {
        return "";
    }
}
