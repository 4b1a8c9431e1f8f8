/*
 * Shows and hides a loading dialog built from a Context, and reports errors as an error toast
 * through G2UT.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.G2UT;
import com.alnorio.widget.loading.dialog.ILoadingDialog;
import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoadingDialogDelegateImpl implements LoadingDelegate {
    protected Context mContext;

    public LoadingDialogDelegateImpl(Context context) {
        mContext = context;
    }

    @Override
    public void show() {
        // The dialog text comes from getDefaultLoadingMessage, which is the same string used as
        // the fallback error message.
        ILoadingDialog loadingDialog = LoadingDialog.make(mContext)
                .setMessage(getDefaultLoadingMessage());
        // Dialog instances are shown through VdsAgent.showDialog, and other ILoadingDialog kinds
        // call show directly.
        if(!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        }else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
    }

    @Override
    public void cancel() {
        // Cancels through a static call, so no reference to the dialog built in show is kept here.
        LoadingDialog.cancel();
    }

    @Override
    public void showError(CharSequence message, Throwable throwable) {
        // A null or empty message falls back to the default string.
        G2UT.showToastError(mContext, TextUtils.isEmpty(message) ? getDefaultLoadingMessage() : message);
    }

    public CharSequence getDefaultLoadingMessage() {
        return ResourcesHelper.getString(R.string.message_fail_loading_error);
    }
}
