/*
 * Gson-based callback that drives a LoadingDelegate around a request: show before it, cancel after
 * it, and showError on failure. The delegate is created lazily by createDelegate on first use and
 * reused for later requests through the same callback. A parsed BaseModel that has not succeeded
 * or has null data becomes an error instead of reaching onResponse. Exceptions thrown by
 * onResponse or onResponseError are caught and printed, so they do not leave the callback.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.BaseModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.request.BaseRequest;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用加载请求
 */
public abstract class AbstractLoadingCallback<T> extends GsonCallback<T> {

    /**
     * Cached result of createDelegate; if the factory returns null, every step that needs a
     * delegate skips it.
     */
    private LoadingDelegate mLoadingDelegate;

    @Override
    public void onBefore(BaseRequest request) {
        if (isLoading() && getDelegate() != null) {
            LoadingDelegate delegate = getDelegate();
            // A delegate that is also a Dialog is shown through VdsAgent.showDialog; any other
            // delegate shows itself.
            if(!(delegate instanceof Dialog)) {
                delegate.show();
            } else {
                VdsAgent.showDialog((Dialog)delegate);
            }
        }
    }

    @Override
    public void onSuccess(T responseBean, Call call, Response response) {
        try {
            // For example, a BaseModel with isSucceed true but null data is reported as a data
            // error instead of being passed on.
            if (responseBean instanceof BaseModel && (!((BaseModel) responseBean).isSucceed() || ((BaseModel) responseBean).getData() == null)) {
                onError(call, response, new Exception(ResourcesHelper.getString(R.string.message_fail_data_error)));
            } else {
                onResponse(responseBean, call, response);
            }
        } catch (Exception e) {
            onError(call, response, e);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        try {
            onResponseError(call, response, e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onProgress(int progress) {

    }

    @Override
    public void onAfter(T t, Exception e) {
        if (isLoading() && getDelegate() != null) {
            getDelegate().cancel();
        }
    }


    public abstract void onResponse(T responseBean, Call call, Response response);

    /**
     * Without a delegate, the error is dropped with no message shown.
     */
    public void onResponseError(Call call, Response response, Exception e) {
        if (getDelegate() != null) {
            CharSequence error;
            // Only TimeoutException and SocketTimeoutException get the timeout text. The exception itself is still passed
            // on, so a delegate can pick its own layout, for example for UnknownHostException.
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                error = ResourcesHelper.getString(R.string.message_fail_timeout);
            } else {
                error = getErrorMessage();
            }
            getDelegate().showError(error, e);
        }
    }

    protected abstract LoadingDelegate createDelegate();

    protected boolean isLoading() {
        return true;
    }

    public CharSequence getErrorMessage() {
        return ResourcesHelper.getString(R.string.message_fail_error);
    }

    /**
     * Lazy: the first call invokes createDelegate, and a null result makes the next call try
     * again.
     */
    protected LoadingDelegate getDelegate() {
        if (mLoadingDelegate == null) {
            mLoadingDelegate = createDelegate();
        }
        return mLoadingDelegate;
    }
}
