/*
 * Extends Glide's URL model only to log the disk-cache key. Each constructor passes straight to
 * GlideUrl, and getCacheKey writes the inherited key to the "video_download" log tag before
 * returning it unchanged.
 */
package com.welraria.g2u.support.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.welraria.g2u.utils.LogUtil;

import java.net.URL;

public class CacheKeyGlideUrl extends GlideUrl {

    public CacheKeyGlideUrl(URL url) {
        super(url);
    }

    public CacheKeyGlideUrl(String url) {
        super(url);
    }

    public CacheKeyGlideUrl(URL url, Headers headers) {
        super(url, headers);
    }

    public CacheKeyGlideUrl(String url, Headers headers) {
        super(url, headers);
    }

    @Override
    public String getCacheKey() {
        String cacheKey = super.getCacheKey();
        LogUtil.d("video_download", "getCacheKey => cacheKey:" + cacheKey);
        return cacheKey;
    }
}
