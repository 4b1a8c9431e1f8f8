/*
 * Loading callback that shows progress in a dialog built on the stored context, taking the
 * dialog's default message from getLoadingMessage.
 */
package com.welraria.g2u.support.okgo;

import android.content.Context;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

public abstract class SimpleLoadingDialogCallback<T> extends AbstractLoadingCallback<T> {
    private Context mContext;

    public SimpleLoadingDialogCallback(Context context) {
        mContext = context;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new LoadingDialogDelegateImpl(mContext) {
            @Override
            public CharSequence getDefaultLoadingMessage() {
                // Reads the outer callback's message on each call, so a subclass override of
                // getLoadingMessage changes the dialog text.
                return SimpleLoadingDialogCallback.this.getLoadingMessage();
            }
        };
    }

    /**
     * Defaults to the loading_submit string resource; subclasses override this for other wording.
     */
    public CharSequence getLoadingMessage() {
        return ResourcesHelper.getString(R.string.loading_submit);
    }

    public Context getContext() {
        return mContext;
    }
}
