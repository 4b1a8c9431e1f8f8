/*
 * Serves a Sonic session from files bundled in the app's assets rather than from the network.
 * internalConnect opens the asset that matches the session's source url and records a 200 or 404
 * status. internalGetResponseStream then gives Sonic that open stream, and disconnect closes it.
 * Every response reports one Content-Type header of UTF-8 HTML, whatever the asset is.
 */
package com.welraria.g2u.support.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.sonic.sdk.SonicConstants;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sonic connection for offline packages: the page is read from the app's assets under
 * "offline/", by the url's path, instead of from the network.
 */
public class OfflinePkgSessionConnection extends SonicSessionConnection {

    private final Context mContext;
    private BufferedInputStream mStream;
    /**
     * Stays 404 until internalConnect opens the asset, so a status read before connecting reports
     * not found.
     */
    private int mResponseCode = HttpURLConnection.HTTP_NOT_FOUND;

    public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
        super(session, intent);
        mContext = context;
    }

    private String assetPath() {
        String path = Uri.parse(session.srcUrl).getPath();
        // Example: a url path of /a/b.html gives offline/a/b.html, and a path of "/" or no path
        // gives offline/index.html. Only one leading slash is removed.
        return "offline/" + (path == null || path.equals("/") ? "index.html" : path.replaceFirst("^/", ""));
    }

    @Override
    protected int internalConnect() {
        try {
            mStream = new BufferedInputStream(mContext.getAssets().open(assetPath()));
            mResponseCode = HttpURLConnection.HTTP_OK;
            return SonicConstants.ERROR_CODE_SUCCESS;
        } catch (IOException e) {
            // A missing asset, where open throws IOException, becomes a 404 with Sonic's unknown
            // error code, and mStream is not set.
            mResponseCode = HttpURLConnection.HTTP_NOT_FOUND;
            return SonicConstants.ERROR_CODE_UNKNOWN;
        }
    }

    @Override
    protected BufferedInputStream internalGetResponseStream() {
        return mStream;
    }

    @Override
    protected String internalGetCustomHeadFieldEtag() {
        return CUSTOM_HEAD_FILED_ETAG;
    }

    @Override
    public void disconnect() {
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Nulling the stream makes a repeated disconnect do nothing.
            mStream = null;
        }
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        // Built fresh on each call, so a caller that changes the returned map does not affect
        // later calls.
        Map<String, List<String>> headers = new HashMap<>();
        List<String> type = new ArrayList<>();
        type.add("text/html; charset=utf-8");
        headers.put("Content-Type", type);
        return headers;
    }

    @Override
    public String getResponseHeaderField(String key) {
        // The HashMap lookup is case-sensitive, so only the exact key "Content-Type" finds a
        // value; any other key gives null.
        List<String> values = getResponseHeaderFields().get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
