/*
 * Shows a ProgressDialog while the request runs and reports errors as an error toast. The request
 * given to onBefore is kept, so a local exception can open a network error dialog whose button
 * runs that same request again with this callback. getLoadingMessage picks the dialog text: 0
 * shows the default dialog, and any other id is resolved through the context.
 */
package com.welraria.g2u.support.okgo;

import android.content.Context;

import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 使用ProgressDialog加载进度
 */
@Deprecated
public abstract class AbsProgressDialogCallback<R> extends AbsLoadingCallback<R> {
    private Context context;

    private BaseRequest request;

    public AbsProgressDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(BaseRequest request) {
        this.request = request;
        if (isShowLoading()) {
            int resId = getLoadingMessage();
            if(resId==0) {
                ProgressDialog.show(context);
            } else {
                ProgressDialog.show(context, context.getString(resId));
            }
        }
    }

    @Override
    public void onAfter(R t, Exception e) {
        if (isShowLoading()) {
            ProgressDialog.cancel();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The parent first turns the exception into a message; the dialog is then cancelled here,
        // as well as in onAfter.
        super.onError(call, response, e);
        if (isShowLoading()) {
            ProgressDialog.cancel();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        G2UT.showToastError(context, errorMessage);
    }

    @Override
    protected void onLocalException(Exception e, String errorMessage) {
        G2UNetworkErrorDialog.show(context, (dialog, which) -> {
            // Null until onBefore has run, so a retry before any request does nothing.
            if (request != null) {
                request.execute(AbsProgressDialogCallback.this);
            }
        });
    }
}
