/*
 * Bridges an OkGo request callback to an RxJava Subscriber, passing both a cached result and the
 * network result to the subscriber as onNext items. onBefore starts the subscriber, the cache and
 * network callbacks emit values, and onAfter completes it. The shared isSuccess flag records
 * whether any value has been emitted, so a later network failure is swallowed instead of ending
 * the stream with onError. Cached values are emitted only when useCache is true, and responses are
 * parsed with GsonConvert into the class given to create.
 */
package com.welraria.g2u.support.okgo;

import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

//这里的回调不能管理生命周期,如果有强烈的需求,那么请自行处理
public class HomeCacheCallback<T> extends AbsCallback<T> {

    private Subscriber<T> subscriber;
    private boolean mUseCache;
    private Class<T> clazz;

    /**
     * Set once any value reaches the subscriber and never reset, so each instance is meant for a
     * single request.
     */
    private boolean isSuccess;

    private HomeCacheCallback(boolean useCache, Class<T> cls, Subscriber<T> s) {
        this.mUseCache = useCache;
        subscriber = s;
        clazz = cls;
    }

    public static  <T> HomeCacheCallback<T> create(boolean useCache,Class<T> cls, Subscriber<T> subscriber) {
        return new HomeCacheCallback<>(useCache,cls, subscriber);
    }

    @Override
    public void onBefore(BaseRequest request) {
        subscriber.onStart();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Example: a cache hit followed by a network timeout gives onNext with the cached value,
        // then onCompleted, with no onError.
        if (!isSuccess) {
            LogUtil.d("HomeCacheCallback--->请求失败--->"+e);
            subscriber.onError(e);
        }
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        // With the cache turned off, cache failures are not even logged.
        if (mUseCache) {
            LogUtil.d("HomeCacheCallback--->获取缓存失败--->"+e);
        }
    }

    @Override
    public void onCacheSuccess(T t, Call call) {
        // When useCache is false, a cache hit is ignored and isSuccess stays false, so only the
        // network outcome is reported.
        if (mUseCache) {
            LogUtil.d("HomeCacheCallback--->获取缓存成功--->"+t);
            subscriber.onNext(t);
            isSuccess = true;
        }
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        LogUtil.d("HomeCacheCallback--->请求成功刷新缓存--->"+t);
        subscriber.onNext(t);
        isSuccess = true;
    }

    @Override
    public void onAfter(T t, Exception e) {
        // onCompleted is sent unless onError was already delivered.
        if (e == null || isSuccess) {
            subscriber.onCompleted();
        }
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        //这里的返回的T也是onSuccess和onCacheSuccess方法里面T
        return (T) GsonConvert.create(clazz).convertSuccess(response);
    }
}
