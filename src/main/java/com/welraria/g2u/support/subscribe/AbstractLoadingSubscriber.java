/*
 * Base Rx subscriber that runs a loading indicator around a request and turns failed BaseModel
 * responses into errors. A lazily created LoadingDelegate is shown in onStart and cancelled in
 * onNext or onError, and it shows failures through onResponseError. Subclasses supply the delegate
 * in createDelegate and handle good data in onNextResponse.
 */
package com.welraria.g2u.support.subscribe;

import android.app.Dialog;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.ModelFailureException;
import com.growingio.android.sdk.agent.VdsAgent;

import rx.Subscriber;

public abstract class AbstractLoadingSubscriber<T> extends Subscriber<T> {

    private LoadingDelegate mLoadingDelegate;

    @Override
    public void onStart() {
        // Delegates that are Dialogs are shown through VdsAgent.showDialog; if isLoading returns
        // false, the indicator is skipped.
        if (isLoading() && getDelegate() != null) {
            LoadingDelegate delegate = getDelegate();
            if(!(delegate instanceof Dialog)) {
                delegate.show();
            } else {
                VdsAgent.showDialog(((Dialog)delegate));
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T response) {
        try {
            if (isLoading() && getDelegate() != null) {
                getDelegate().cancel();
            }
            // A failed BaseModel becomes a ModelFailureException with its code and message, or the
            // generic failure string when the message is empty, and goes to onError, so
            // onNextResponse never sees it.
            if (response instanceof BaseModel && !((BaseModel) response).isSucceed()) {
                String message = ((BaseModel) response).getMessage();
                ModelFailureException exception = new ModelFailureException(((BaseModel) response).getCode(),
                        TextUtils.isEmpty(message) ? getString(R.string.message_fail_error) : message);
                onError(exception);
            } else {
                // Verification is opt-in through isVerifyData; with the default verifyData, a
                // BaseModel whose data is null fails here.
                if (isVerifyData() && !verifyData(response)) {
                    ModelFailureException exception = new ModelFailureException(((BaseModel) response).getCode(), getString(R.string.message_fail_data_error));
                    onError(exception);
                } else {
                    onNextResponse(response);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by onNextResponse or by the checks also end up in onError.
            onError(e);
            e.printStackTrace();
        }
    }

    public abstract void onNextResponse(T response);

    @Override
    public void onError(Throwable e) {
        try {
            if (isLoading() && getDelegate() != null) {
                getDelegate().cancel();
            }
            onResponseError(e);
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Sits outside the try, so the throwable is still reported even when onResponseError
        // itself throws.
        BuglyCompat.postCatchedException(e);
    }

    protected boolean verifyData(T response) {
        return !(response instanceof BaseModel) || ((BaseModel) response).getData() != null;
    }

    /**
     * Only a ModelFailureException shows its own message; any other throwable shows
     * getErrorMessage, which is empty unless overridden.
     */
    public void onResponseError(Throwable exception) {
        if (getDelegate() != null) {
            CharSequence message;
            if (exception instanceof ModelFailureException) {
                message = exception.getMessage();
            } else {
                message = getErrorMessage();
            }
            getDelegate().showError(message, exception);
        }
    }

    public void onProgress(int progress) {

    }

    /**
     * Created on first use and then reused, so createDelegate runs once per subscriber unless it
     * returns null.
     */
    protected LoadingDelegate getDelegate() {
        if (mLoadingDelegate == null) {
            mLoadingDelegate = createDelegate();
        }
        return mLoadingDelegate;
    }

    protected boolean isLoading() {
        return true;
    }

    protected abstract LoadingDelegate createDelegate();

    public CharSequence getErrorMessage() {
        return "";
    }

    private String getString(int res) {
        return ResourcesHelper.getString(res);
    }

    protected boolean isVerifyData() {
        return false;
    }
}
