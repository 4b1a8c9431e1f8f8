/*
 * Loading callback that shows progress on a view through LoadingViewDelegateImpl and offers a
 * retry dialog for network failures. onBefore keeps the request, so when a timeout or unknown-host
 * error arrives the dialog's click handler can execute that same request again with this same
 * callback. Other errors fall through to the parent's handling.
 */
package com.welraria.g2u.support.okgo;

import android.view.View;

import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.lzy.okgo.request.BaseRequest;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class SimpleLoadingBarCallback<T> extends AbstractLoadingCallback<T> {
    private View        mParent;
    /**
     * Captured in onBefore; while it is still null, the retry click does nothing.
     */
    private BaseRequest mRequest;

    public SimpleLoadingBarCallback(View parent) {
        mParent = parent;
    }

    @Override
    protected LoadingDelegate createDelegate() {
        return new LoadingViewDelegateImpl(mParent);
    }

    @Override
    public void onBefore(BaseRequest request) {
        // The request is stored before delegating, so the retry path can reuse it.
        super.onBefore(mRequest = request);
    }

    @Override
    public void onResponseError(Call call, Response response, Exception e) {
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            G2UNetworkErrorDialog.show(mParent.getContext(), (di, i) -> {
                if (mRequest != null) {
                    // Reuses this callback instance, so the retried call gets the same loading
                    // view and the same error handling.
                    mRequest.execute(SimpleLoadingBarCallback.this);
                }
            });
        } else {
            super.onResponseError(call, response, e);
        }
    }
}
