/*
 * Loading subscriber that uses a G2ULoadingDialogDelegateImpl on the inherited context. The dialog
 * takes its loading text from getLoadingMessage and shows errors as error toasts.
 */
package com.welraria.g2u.support.subscribe;

import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.support.okgo.G2ULoadingDialogDelegateImpl;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.utils.G2UT;

public abstract class G2ULoadingDialogSubscriber<T> extends SimpleLoadingDialogSubscriber<T> {

    public G2ULoadingDialogSubscriber(Context context) {
        super(context);
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new G2ULoadingDialogDelegateImpl(getContext()) {

            @Override
            public CharSequence getDefaultLoadingMessage() {
                return G2ULoadingDialogSubscriber.this.getLoadingMessage();
            }

            @Override
            public void showError(CharSequence message, Throwable exception) {
                // An empty message falls back to getErrorMessage, which here is also empty unless
                // a subclass overrides it.
                G2UT.showToastError(mContext, TextUtils.isEmpty(message) ? G2ULoadingDialogSubscriber.this.getErrorMessage() : message);
            }
        };
    }

    @Override
    public CharSequence getErrorMessage() {
        return "";
    }
}
