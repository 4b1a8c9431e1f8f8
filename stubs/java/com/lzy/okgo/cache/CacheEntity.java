// Stands in for OkGo 2.x's CacheEntity (one stored response under a cache key).
package com.lzy.okgo.cache;

public class CacheEntity<T> {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private final String key;
    private final long localExpire;
    private final String body;
    private T data;

    CacheEntity(String key, long localExpire, String body) {
        this.key = key;
        this.localExpire = localExpire;
        this.body = body;
    }

    public String getKey() {
        return key;
    }

    /** The time the response was stored, in ms. */
    public long getLocalExpire() {
        return localExpire;
    }

    /** The stored response body text. */
    public String getBody() {
        return body;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpire(long cacheTime, long now) {
        return cacheTime != CACHE_NEVER_EXPIRE && now - localExpire > cacheTime;
    }
}
