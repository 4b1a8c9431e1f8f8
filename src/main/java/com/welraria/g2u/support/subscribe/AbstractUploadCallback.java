/*
 * Loading-dialog callback for uploads; it only replaces the inherited loading and error texts with
 * the upload strings read from the dialog's context.
 */
package com.welraria.g2u.support.subscribe;

import android.content.Context;

import com.welraria.g2u.R;
import com.welraria.g2u.support.okgo.SimpleLoadingDialogCallback;

public abstract class AbstractUploadCallback<T> extends SimpleLoadingDialogCallback<T> {

    public AbstractUploadCallback(Context context) {
        super(context);
    }

    @Override
    public CharSequence getLoadingMessage() {
        return getContext().getString(R.string.toast_upload_loading);
    }

    @Override
    public CharSequence getErrorMessage() {
        return getContext().getString(R.string.toast_upload_error);
    }
}
