/*
 * Shows a loading dialog for submit-style requests, using the given Context. The dialog's default
 * message is taken from getLoadingMessage, so subclasses can change the text by overriding that
 * method. When the request fails, the default error text is the submit-failure string.
 */
package com.welraria.g2u.support.subscribe;

import android.content.Context;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.LoadingDialogDelegateImpl;

public abstract class SimpleLoadingDialogSubscriber<T> extends AbstractLoadingSubscriber<T> {

    private Context mContext;

    public SimpleLoadingDialogSubscriber(Context context) {
        this.mContext = context;
    }



    @Override
    protected LoadingDelegate createDelegate() {
        // The message is read through the subscriber when the delegate asks for it, so an override
        // of getLoadingMessage takes effect here.
        return new LoadingDialogDelegateImpl(mContext) {
            @Override
            public CharSequence getDefaultLoadingMessage() {
                return SimpleLoadingDialogSubscriber.this.getLoadingMessage();
            }
        };
    }

    public CharSequence getLoadingMessage(){
        return ResourcesHelper.getString(R.string.loading_submit);
    }

    @Override
    public CharSequence getErrorMessage() {
        return ResourcesHelper.getString(R.string.message_fail_submit);
    }

    public Context getContext() {
        return mContext;
    }
}
