/*
 * Logs each completion, error and next value through LogUtil.d and does nothing else, so errors
 * are not rethrown.
 */
package com.welraria.g2u.support.subscribe;

import com.welraria.g2u.utils.LogUtil;

import rx.Subscriber;

public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        LogUtil.d("onCompleted------------->");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("onError------------->" + e);
    }

    @Override
    public void onNext(T t) {
        LogUtil.d("onNext------------->" + t);
    }
}
