// Stands in for OkGo 2.x (com.lzy.okgo.OkGo): global settings and the shared OkHttp client; requests go through HostMapper.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();
    private static Context context;

    private long connectTimeout = DEFAULT_MILLISECONDS;
    private long readTimeout = DEFAULT_MILLISECONDS;
    private long writeTimeout = DEFAULT_MILLISECONDS;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
    private int retryCount;
    private CookieJar cookieJar = CookieJar.NO_COOKIES;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;
    private Handler delivery;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Each application starts its own setup: interceptors added for an earlier one are dropped. */
    public static void init(Application app) {
        // OkGo 2.x's init only keeps the application, while this stub also drops the interceptors
        // added so far and the built client.
        context = app;
        synchronized (INSTANCE) {
            INSTANCE.interceptors.clear();
            INSTANCE.client = null;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar);
            for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
            // Last, so the app's interceptors see the URLs the app named.
            builder.addInterceptor(new HostMapper());
            client = builder.build();
        }
        return client;
    }

    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public synchronized OkGo setConnectTimeout(long ms) {
        connectTimeout = ms;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long ms) {
        readTimeout = ms;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long ms) {
        writeTimeout = ms;
        client = null;
        return this;
    }

    public synchronized OkGo setCookieStore(CookieJar cookieStore) {
        cookieJar = cookieStore;
        client = null;
        return this;
    }

    public synchronized OkGo addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public OkGo setCacheTime(long ms) {
        cacheTime = ms;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** How many times a request that failed to connect or read is tried again. */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient current = getOkHttpClient();
        for (Call call : current.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : current.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
