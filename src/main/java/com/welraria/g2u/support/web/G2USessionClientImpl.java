/*
 * Forwards Sonic's page-load requests to one WebView set through bindWebView, so the WebView must
 * be bound before Sonic calls any load method. loadDataWithBaseUrlAndHeader passes the data on but
 * drops the headers. onDestroy destroys the bound WebView and clears the reference, after which
 * getWebView returns null.
 */
package com.welraria.g2u.support.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

/**
 * Sonic session client that hands the session's pages to a WebView.
 */
public class G2USessionClientImpl extends SonicSessionClient {

    private WebView mWebView;

    public void bindWebView(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // Uses mWebView directly, so it needs bindWebView to have run and onDestroy not to have
        // run yet.
        mWebView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Destroys the bound WebView.
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Clearing the field makes a second onDestroy do nothing.
            mWebView = null;
        }
    }
}
