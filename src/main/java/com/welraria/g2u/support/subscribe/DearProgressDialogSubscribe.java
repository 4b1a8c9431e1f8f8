/*
 * Download subscriber that shows progress in a DearProgressDialog built in the constructor.
 * Progress callbacks set the dialog's percentage. The delegate from createDelegate shows the
 * dialog, dismisses it and toasts errors through it, and a user cancel of the dialog calls the
 * abstract onProgressCancelable.
 */
package com.welraria.g2u.support.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.exception.DownloadPausedException;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dialog.DearProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class DearProgressDialogSubscribe<T> extends AbstractDownloadProgressSubscriber<T> {

    private DearProgressDialog mProgressDialog;

    public DearProgressDialogSubscribe(Context context) {
        mProgressDialog = new DearProgressDialog(context);
        mProgressDialog.setCancelable(true);
        // Because the dialog is cancelable, a user cancel reaches onProgressCancelable.
        mProgressDialog.setOnCancelListener(dialog -> onProgressCancelable(dialog));
    }

    @Override
    public void onProgress(final BaseDownloadTask task, int soFarBytes, int totalBytes, float progress, int scaleProgress) {
        // Recomputes the percentage from the fraction instead of using scaleProgress; both give
        // the same truncated whole number.
        mProgressDialog.setProgress((int) (progress * 100));
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new LoadingDelegate() {
            @Override
            public void show() {
                // The message is refreshed on every show, but the dialog is shown only if it is
                // not already visible.
                mProgressDialog.setMessageText(getProgressMessage());
                if (!mProgressDialog.isShowing()) {
                    DearProgressDialog dialog = mProgressDialog;
                    if(!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog(dialog);
                    }
                }
            }

            @Override
            public void cancel() {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void showError(CharSequence message, Throwable exception) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                G2UT.showToastError(mProgressDialog.getContext(), message);
            }
        };
    }

    @Override
    public void onError(Throwable e) {
        // A paused download is only logged: super.onError is skipped, so the delegate is not
        // cancelled, no error toast appears and nothing is reported.
        if (e instanceof DownloadPausedException) {
            LogUtil.d("暂停下载----------->" + e);
        } else {
            super.onError(e);
        }
    }

    public abstract void onProgressCancelable(DialogInterface dialog);

    public CharSequence getProgressMessage() {
        // Fills the download loading format with an empty argument.
        return String.format(ResourcesHelper.getString(R.string.format_loading_download), "");
    }

    @Override
    public CharSequence getErrorMessage() {
        // Read from the dialog's context; onResponseError uses it for any failure that is not a
        // ModelFailureException.
        return mProgressDialog.getContext().getResources().getText(R.string.toast_download_error);
    }
}
