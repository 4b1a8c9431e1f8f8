/*
 * Bridges an OkGo callback to an RxJava Subscriber so that a cached result takes priority over the
 * network result. onCacheSuccess emits the cached value and sets isCache, after which onSuccess
 * and onError are not forwarded. onCacheError clears the flag, so the network outcome reaches the
 * subscriber. onAfter completes the subscriber unconditionally.
 */
package com.welraria.g2u.support.okgo;

import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

//这里的回调不能管理生命周期,如果有强烈的需求,那么请自行处理
public class RxCacheCallback<T> extends AbsCallback<T> {

    private Subscriber<T> subscriber;

    /**
     * Example: a cache hit followed by a network success gives one onNext with the cached value; a
     * cache miss followed by a network success gives one onNext with the network value.
     */
    private boolean isCache;

    private Class<T> clazz;

    private RxCacheCallback(Class<T> cls,Subscriber<T> s) {
        subscriber = s;
        clazz = cls;
    }

    public static  <T> RxCacheCallback<T> create(Class<T> cls,Subscriber<T> subscriber) {
        return new RxCacheCallback<>(cls,subscriber);
    }

    @Override
    public void onBefore(BaseRequest request) {
        subscriber.onStart();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        LogUtil.d("RxCacheCallback--->请求失败--->"+this+"--->"+isCache+"--->"+e);
        if (!isCache) {
            subscriber.onError(e);
        }
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        LogUtil.d("RxCacheCallback--->获取缓存失败--->"+this+"--->"+isCache +"--->"+e+"--->"+clazz);
        // Clearing the flag here ensures that a cache miss lets the later network success or error
        // reach the subscriber.
        isCache = false;
    }

    @Override
    public void onCacheSuccess(T t, Call call) {
        LogUtil.d("RxCacheCallback--->获取缓存成功--->"+this+"--->"+isCache+"--->"+t);
        isCache = true;
        subscriber.onNext(t);
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        LogUtil.d("RxCacheCallback--->请求成功刷新缓存--->"+this+"--->"+isCache+"--->"+t);
        // The network result still flows through convertSuccess and this method, but once a cached
        // value has been delivered the subscriber does not see it.
        if (!isCache) {
            subscriber.onNext(t);
        }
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
