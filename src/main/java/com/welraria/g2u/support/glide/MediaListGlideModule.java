/*
 * Configures Glide with a 300 MB internal disk cache and routes its URL loads through one shared
 * OkHttp client. That client's network interceptor wraps every response body in a byte-counting
 * body. Each read on that body reports the running count to a DispatchingProgressListener, which
 * looks up a UI listener by the URL's last path segment, throttles updates by that listener's
 * granularity, and posts onProgress to the main thread. Callers register a listener with expect
 * before a load and drop it with forget; listeners and throttle state live in static maps shared
 * by all instances.
 */
package com.welraria.g2u.support.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.welraria.g2u.App;
import com.welraria.g2u.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class MediaListGlideModule implements GlideModule {

    /**
     * Built when the class loads, so App.getContext() must already return a context by then. As a
     * network interceptor, the progress wrapper does not run for responses answered from the 10 MB
     * OkHttp cache.
     */
    private static OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .cache(new Cache(App.getContext().getCacheDir(),
                    10 * 1024 * 1024))
            .addNetworkInterceptor(createInterceptor(new DispatchingProgressListener()))
            .build();

    /**
     * Uses the same client, so loads through this loader also report progress.
     */
    private static OkHttpUrlLoader sOkHttpUrlLoader = new OkHttpUrlLoader(sClient);

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(App.getContext(),
                300 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering a factory over sClient makes Glide's GlideUrl loads go through the
        // progress-reporting client.
        glide.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(sClient));
    }

    
    public static OkHttpUrlLoader getOkHttpUrlLoader(){
        return  sOkHttpUrlLoader;
    }

    /**
     * The request's URL is captured so that progress can be keyed by it; the response keeps its
     * status and headers, and only the body is replaced.
     */
    public static Interceptor createInterceptor(final ResponseProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                return response.newBuilder()
                        .body(new OkHttpProgressResponseBody(request.url(), response.body(), listener))
                        .build();
            }
        };
    }

    public static void forget(String url) {
        LogUtil.d("video_download", "forget:url:" + url);
        DispatchingProgressListener.forget(url);
    }

    public static void expect(String url, UIProgressListener listener) {
        LogUtil.d("video_download", "expect:url:" + url);
        DispatchingProgressListener.expect(url, listener);
    }

    /**
     * 监听回调
     */
    private static interface ResponseProgressListener {

        void update(HttpUrl url, long bytesRead, long contentLength);

    }

    /**
     * UI层回调
     */
    public interface UIProgressListener {
        // 建议每次通知进度的增量
        float getGranualityPercentage();

        void onProgress(long bytesRead, long expectedLength);

    }

    public static class DispatchingProgressListener implements
            ResponseProgressListener {
        /**
         * Static, so every DispatchingProgressListener instance sees the listeners registered
         * through expect.
         */
        private static final Map<String, UIProgressListener> LISTENERS =
                Collections.synchronizedMap(new HashMap<String, UIProgressListener>());
        /**
         * Holds the last dispatched progress bucket for each key, for needsDispatch.
         */
        private static final Map<String, Long> PROGRESSES =
                Collections.synchronizedMap(new HashMap<String, Long>());
        /**
         * Body reads run off the main thread, so UI callbacks are posted through this main-looper
         * handler.
         */
        private final Handler handler;

        public DispatchingProgressListener() {
            handler = new Handler(Looper.getMainLooper());
        }

        /**
         * Also clears the throttle bucket, so a later download with the same key starts reporting
         * from scratch. A null key is ignored.
         */
        static void forget(String url) {
            if (null != url) {
                LISTENERS.remove(url);
                PROGRESSES.remove(url);
            }
        }

        /**
         * Registering again under the same key replaces the earlier listener; a null key is
         * ignored.
         */
        static void expect(String url, UIProgressListener uiProgressListener) {
            if (null != url) {
                LISTENERS.put(url, uiProgressListener);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void update(HttpUrl newurl, final long bytesRead, final long contentLength) {
            LogUtil.d("video_download", "key : " + newurl.encodedPath() + ", bytesRead:" + bytesRead + ", contentLength:" + contentLength);
            // listeners are keyed by the last path segment of the URL
            String key = newurl.pathSegments() != null && newurl.pathSegments().size() > 0 ? newurl.pathSegments().get(newurl.pathSegments().size() - 1) : null;
            LogUtil.d("video_download", "newkey : " + key + ", bytesRead:" + bytesRead + ", contentLength:" + contentLength);
            // For a URL ending in /media/clip42.gif the key is "clip42.gif". Downloads with no
            // listener under that key are skipped.
            final UIProgressListener listener = LISTENERS.get(key);
            if (null == listener) {
                return;
            }
            // At or past the expected length the key is forgotten, but the listener already
            // fetched still receives this final update. With an unknown length of -1, this branch
            // is taken on the first read.
            if (contentLength <= bytesRead) {
                LogUtil.d("video_download", "forget(key) : " + key);
                forget(key);
            }
            if (needsDispatch(key, bytesRead, contentLength,
                    listener.getGranualityPercentage())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, contentLength);
                    }
                });
            }
        }

        private boolean needsDispatch(String key, long current, long total,
                                      float granularity) {
            // The first read, the final read and a granularity of 0 always pass.
            if (0 == granularity || 0 == current || total == current) {
                return true;
            }
            float percent = 100f * current / total;
            Long lastProgress = PROGRESSES.get(key);
            // With granularity 1, reading 375 of 1000 bytes gives 37.5% and bucket 37. A read of
            // 379 stays in bucket 37 and is dropped, while 380 moves to bucket 38 and is
            // dispatched.
            long progress = (long) (percent / granularity);
            if (lastProgress != null && progress == lastProgress) {
                return false;
            }
            PROGRESSES.put(key, progress);
            return true;
        }

    }

    private static class OkHttpProgressResponseBody extends ResponseBody {

        private final ResponseProgressListener progressListener;
        private final ResponseBody responseBody;
        private final HttpUrl url;
        private BufferedSource bufferedSource;

        OkHttpProgressResponseBody(HttpUrl url, ResponseBody responseBody,
                                   ResponseProgressListener progressListener) {
            this.url = url;
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so repeated source() calls share one counter instead of
            // restarting it.
            if (null == bufferedSource) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = responseBody.contentLength();
                    // At end of stream the total is set to the full length, so the last update
                    // reports bytesRead equal to contentLength and triggers the completion
                    // handling in update.
                    if (-1 == bytesRead) {
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    progressListener.update(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }

    }
}
