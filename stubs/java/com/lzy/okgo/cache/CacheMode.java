// Stands in for OkGo 2.x's CacheMode (the cache strategies a request can use).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, like NO_CACHE. */
    DEFAULT,
    NO_CACHE,
    /** Network first; a failed request reads the stored response. */
    REQUEST_FAILED_READ_CACHE,
    /** A stored, unexpired response answers without a request; else the network answers. */
    IF_NONE_CACHE_REQUEST,
    /** The stored response answers first, then the network. */
    FIRST_CACHE_THEN_REQUEST
}
