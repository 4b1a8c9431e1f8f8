/*
 * Bridges an OkGo callback to an RxJava Subscriber and forwards every value from both cache and
 * network, so a cache hit followed by a network success produces two onNext calls. isSuccess is
 * set after either kind of success and suppresses onError for a later network failure. Cache
 * errors are only logged, and onAfter completes the subscriber regardless of the outcome.
 */
package com.welraria.g2u.support.okgo;

import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

//这里的回调不能管理生命周期,如果有强烈的需求,那么请自行处理
public class RxCacheCallback2<T> extends AbsCallback<T> {

    private Subscriber<T> subscriber;
    private Class<T> clazz;

    /**
     * Example: a cache hit followed by a network error gives onNext with the cached value, then
     * onCompleted, with the error only logged.
     */
    private boolean isSuccess;

    private RxCacheCallback2(Class<T> cls,Subscriber<T> s) {
        subscriber = s;
        clazz = cls;
    }

    public static  <T> RxCacheCallback2<T> create(Class<T> cls, Subscriber<T> subscriber) {
        return new RxCacheCallback2<>(cls, subscriber);
    }

    @Override
    public void onBefore(BaseRequest request) {
        subscriber.onStart();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        LogUtil.d("RxCacheCallback2--->请求失败--->"+e);
        if (!isSuccess) {
            subscriber.onError(e);
        }
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        // A cache miss is not reported to the subscriber; the network result alone decides whether
        // it sees a value or an error.
        LogUtil.d("RxCacheCallback2--->获取缓存失败--->"+e);
    }

    @Override
    public void onCacheSuccess(T t, Call call) {
        LogUtil.d("RxCacheCallback2---->获取缓存成功------>"+t);
        subscriber.onNext(t);
        isSuccess = true;
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        LogUtil.d("RxCacheCallback2---->请求成功刷新缓存------>"+t);
        subscriber.onNext(t);
        isSuccess = true;
    }

    @Override
    public void onAfter(T t, Exception e) {
        subscriber.onCompleted();
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        //这里的返回的T也是onSuccess和onCacheSuccess方法里面T
        return (T) GsonConvert.create(clazz).convertSuccess(response);
    }
}
