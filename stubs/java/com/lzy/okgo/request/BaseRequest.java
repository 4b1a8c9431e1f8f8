// Stands in for OkGo 2.x's BaseRequest: builds one OkHttp request (params, headers, tag, cache settings) and runs it.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okrx.RxAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long cacheTime;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
        this.cacheTime = OkGo.getInstance().getCacheTime();
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** How long a stored response stays usable, in ms; CacheEntity.CACHE_NEVER_EXPIRE for ever. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace false adds the value to those already under key. */
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) urlParams.put(key, values = new ArrayList<>());
        values.add(value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) params(entry.getKey(), entry.getValue(), isReplace);
        }
        return (R) this;
    }

    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    public R addUrlParams(String key, List<String> values) {
        List<String> list = urlParams.get(key);
        if (list == null) urlParams.put(key, list = new ArrayList<>());
        list.addAll(values);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        List<File> list = fileParams.get(key);
        if (list == null) fileParams.put(key, list = new ArrayList<>());
        list.addAll(files);
        return (R) this;
    }

    /** The key a response is stored under: the one set, else the URL with its params. */
    public String getCacheKey() {
        if (cacheKey != null) return cacheKey;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return url;
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build().toString();
    }

    protected HttpUrl baseUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        return parsed;
    }

    protected abstract Request.Builder newRequestBuilder();

    /** The OkHttp request this object describes (before the host mapping, which the client applies). */
    public Request buildRequest() {
        Request.Builder builder = newRequestBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) builder.tag(tag);
        return builder.build();
    }

    /** Runs the request asynchronously; the callback hears of it on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Request request;
        try {
            request = buildRequest();
        } catch (final Exception e) {
            OkGo.getInstance().getDelivery().post(() -> {
                callback.onError(null, null, e);
                callback.onAfter(null, e);
            });
            return;
        }
        final CacheMode mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        final String key = getCacheKey();
        final long time = cacheTime;
        OkGo.getInstance().getExecutor().execute(() -> run(request, mode, key, time, callback));
    }

    private <T> void run(Request request, CacheMode mode, String key, long time, AbsCallback<T> callback) {
        OkGo go = OkGo.getInstance();
        Call call = go.getOkHttpClient().newCall(request);
        final Call firstCall = call;
        if (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            CacheEntity<String> entity = CacheManager.INSTANCE.get(key);
            T cached = null;
            Exception cacheError = null;
            if (entity == null || entity.isExpire(time, System.currentTimeMillis())) {
                cacheError = new IllegalStateException("no cache for " + key);
            } else {
                try {
                    // A cached body is stored as text and run through convertSuccess again. OkGo
                    // instead stores the converted object with the entry and hands it to
                    // onCacheSuccess without converting.
                    cached = callback.convertSuccess(cachedResponse(request, entity.getBody()));
                } catch (Exception e) {
                    cacheError = e;
                }
            }
            final T data = cached;
            if (cacheError == null) {
                go.getDelivery().post(() -> callback.onCacheSuccess(data, firstCall));
                if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                    go.getDelivery().post(() -> callback.onAfter(data, null));
                    return;
                }
            } else if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                final Exception error = cacheError;
                go.getDelivery().post(() -> callback.onCacheError(firstCall, error));
            }
        }
        Response response = null;
        try {
            for (int attempt = 0; ; attempt++) {
                try {
                    response = call.execute();
                    break;
                } catch (IOException e) {
                    if (call.isCanceled() || attempt >= go.getRetryCount()) throw e;
                    call = call.clone();
                }
            }
            // Every non-2xx code fails here. OkGo's cache call treats only 404 and codes of 500 or
            // more as failures and passes other codes on to conversion.
            if (!response.isSuccessful()) {
                response.close();
                throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
            }
            Response forConvert = response;
            // DEFAULT stores nothing here, just like NO_CACHE. In OkGo, DEFAULT follows the HTTP
            // caching rules, such as answering a 304 from the stored response.
            if (mode != CacheMode.NO_CACHE && mode != CacheMode.DEFAULT) {
                String body = response.body().string();
                CacheManager.INSTANCE.replace(key, body);
                forConvert = response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), body)).build();
            }
            final T data = callback.convertSuccess(forConvert);
            final Call doneCall = call;
            final Response doneResponse = response;
            go.getDelivery().post(() -> {
                callback.onSuccess(data, doneCall, doneResponse);
                callback.onAfter(data, null);
            });
        } catch (final Exception e) {
            if (call.isCanceled()) return;
            final Call failedCall = call;
            final Response failedResponse = response;
            if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                CacheEntity<String> entity = CacheManager.INSTANCE.get(key);
                T cached = null;
                Exception cacheError = null;
                if (entity == null || entity.isExpire(time, System.currentTimeMillis())) {
                    cacheError = new IllegalStateException("no cache for " + key);
                } else {
                    try {
                        cached = callback.convertSuccess(cachedResponse(request, entity.getBody()));
                    } catch (Exception ce) {
                        cacheError = ce;
                    }
                }
                final T data = cached;
                final Exception error = cacheError;
                go.getDelivery().post(() -> {
                    if (error == null) {
                        callback.onCacheSuccess(data, failedCall);
                        callback.onError(failedCall, failedResponse, e);
                    } else {
                        callback.onError(failedCall, failedResponse, e);
                        callback.onCacheError(failedCall, error);
                    }
                    callback.onAfter(data, e);
                });
            } else {
                go.getDelivery().post(() -> {
                    callback.onError(failedCall, failedResponse, e);
                    callback.onAfter(null, e);
                });
            }
        }
    }

    private static Response cachedResponse(Request request, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
    }

    /** An Observable of the converted response, run when subscribed. */
    public <T> Observable<T> getCall(Converter<T> converter, RxAdapter<T> adapter) {
        return adapter.adapt(this, converter);
    }

    protected static RequestBody fileBody(File file) {
        String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }
}
