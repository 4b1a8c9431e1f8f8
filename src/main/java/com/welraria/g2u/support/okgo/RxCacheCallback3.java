/*
 * Bridges an OkGo callback into an RxJava Subscriber so a request that reads both cache and
 * network feeds one stream. onBefore starts the subscriber, each cache or network success emits
 * onNext, and onAfter completes it. A network failure is only remembered; it reaches the
 * subscriber through onCacheError, which prefers that stored failure over the cache error.
 * Responses are parsed by GsonConvert into the given class.
 */
package com.welraria.g2u.support.okgo;

import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

public class RxCacheCallback3<T> extends AbsCallback<T> {

    private Subscriber<T> subscriber;
    private Class<T>      clazz;

    /**
     * Written by onError and read by onCacheError; it stays null unless the network request failed
     * before the cache lookup failed.
     */
    private Exception requestException;

    private RxCacheCallback3(Class<T> clazz, Subscriber<T> subscriber) {
        this.subscriber = subscriber;
        this.clazz = clazz;
    }

    public static <T> RxCacheCallback3<T> create(final Class<T> clazz, final Subscriber<T> subscriber) {
        return new RxCacheCallback3<>(clazz, subscriber);
    }

    @Override
    public void onBefore(BaseRequest request) {
        subscriber.onStart();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        LogUtil.d("RxCacheCallback--->请求失败--->" + this + "--->" + e);
        this.requestException = e;
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        LogUtil.d("RxCacheCallback--->获取缓存失败--->" + this + "--->" + e);
        // Reports the recorded network exception when there is one, so the subscriber learns why
        // the request failed and not only that the cache was empty.
        subscriber.onError(requestException != null ? requestException : e);
    }

    @Override
    public void onCacheSuccess(T t, Call call) {
        LogUtil.d("RxCacheCallback--->获取缓存成功--->" + this + "--->" + t);
        subscriber.onNext(t);
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        LogUtil.d("RxCacheCallback--->请求成功刷新缓存--->" + this + "--->" + t);
        subscriber.onNext(t);
    }

    @Override
    public void onAfter(T t, Exception e) {
        // Completes whatever result or exception is passed in, so a stream that already received
        // cached data ends normally even after a network failure.
        subscriber.onCompleted();
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The unchecked cast relies on GsonConvert having parsed the body into clazz.
        return (T) GsonConvert.create(clazz).convertSuccess(response);
    }
}
