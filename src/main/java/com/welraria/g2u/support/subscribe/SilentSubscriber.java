package com.welraria.g2u.support.subscribe;

import com.welraria.g2u.support.okgo.LoadingDelegate;

/**
 * Runs a request with no visible feedback: the delegate's show, error and cancel do nothing, and
 * onNextResponse discards the response.
 */
public class SilentSubscriber<T> extends AbstractLoadingSubscriber<T> {
    @Override
    protected LoadingDelegate createDelegate() {
        return new LoadingDelegate() {
            @Override
            public void show() {

            }

            @Override
            public void showError(CharSequence msg, Throwable throwable) {

            }

            @Override
            public void cancel() {

            }
        };
    }

    @Override
    public void onNextResponse(T t) {

    }
}
