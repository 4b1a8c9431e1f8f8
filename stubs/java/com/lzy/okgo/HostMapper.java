// Stand-in setting for the outside libraries' network access: sends every app URL to the backend stand-in named by system property g2u.server.
package com.lzy.okgo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the JVM system property {@code g2u.server} (e.g. http://127.0.0.1:8077) is set, an http(s)
 * URL of any host is rewritten to that base, keeping path and query; the original host goes in
 * header {@link #HEADER}. Without the property URLs stay as they are.
 */
public final class HostMapper implements Interceptor {
    public static final String PROPERTY = "g2u.server";
    public static final String HEADER = "X-Original-Host";

    public static HttpUrl base() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.trim().isEmpty() ? null : HttpUrl.parse(server.trim());
    }

    /** The URL the request really goes to, or the given one when no mapping applies. */
    public static String map(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : map(parsed).toString();
    }

    public static HttpUrl map(HttpUrl url) {
        HttpUrl base = base();
        if (base == null || isBase(base, url)) return url;
        String prefix = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        return base.newBuilder()
                .encodedPath(prefix + url.encodedPath())
                .encodedQuery(url.encodedQuery())
                .encodedFragment(url.encodedFragment())
                .build();
    }

    /** The host to send in {@link #HEADER} for this URL, or null when it is not mapped. */
    public static String originalHost(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        HttpUrl base = base();
        return parsed == null || base == null || isBase(base, parsed) ? null : parsed.host();
    }

    public static Request map(Request request) {
        HttpUrl mapped = map(request.url());
        if (mapped == request.url()) return request;
        return request.newBuilder().url(mapped).header(HEADER, request.url().host()).build();
    }

    private static boolean isBase(HttpUrl base, HttpUrl url) {
        return base.host().equals(url.host()) && base.port() == url.port() && base.scheme().equals(url.scheme());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(map(chain.request()));
    }
}
