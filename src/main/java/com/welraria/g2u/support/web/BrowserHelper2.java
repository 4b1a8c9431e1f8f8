/*
 * Per-page helper that pairs a BridgeWebView with an optional VasSonic session. The required order
 * is initSonic, then initWebView, then sonicBegin. initSonic creates the session and binds a
 * G2USessionClientImpl. initWebView then picks a G2USonicWebClient only if a session exists, and
 * sonicBegin binds the client to the stored WebView. It also calls JavaScript functions on the
 * page through javascript: urls and releases the session in onDestroy.
 */
package com.welraria.g2u.support.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welraria.g2u.utils.LogUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

public final class BrowserHelper2 {

    private SonicSession mSonicSession;
    private G2USessionClientImpl mSonicSessionClient;
    private WebView mWebView;
    private Context mContext;

    /**
     * MODE_DEFAULT skips Sonic entirely. MODE_OFFLINE_URL serves pages through
     * OfflinePkgSessionConnection with no cache. MODE_QUICK uses a session with local server
     * support and no interceptors.
     */
    public static final int MODE_DEFAULT = 0; //sonic default mode
    public static final int MODE_OFFLINE_URL = 1;
    public static final int MODE_QUICK = 2;

    public SonicSession getSonicSession() {
        return mSonicSession;
    }

    public SonicSessionClient getSonicSessionClient() {
        return mSonicSessionClient;
    }


    /**
     * Pre-creates a session in the shared SonicEngine so that a later createSession for the same
     * url can reuse it; the result is only logged.
     */
    public static void preLoad(String url) {
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        boolean success = SonicEngine.getInstance().preCreateSession(url, sessionConfigBuilder.build());
        LogUtil.d("web", "sonic preload success is " + success);
    }

    public boolean sonicNonNull() {
        // True when either the session or the client exists.
        return !(mSonicSession == null && mSonicSessionClient == null);
    }

    public void initSonic(int pkgMode, String url) {
        if (pkgMode != MODE_DEFAULT) {
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            // if support the html cache feature
            sessionConfigBuilder.setSupportLocalServer(true);
            // if it's offline pkg mode, we need to intercept the session connection
            if (pkgMode == MODE_OFFLINE_URL) {
                sessionConfigBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null; // offline pkg does not need cache
                    }
                });
                sessionConfigBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        // mContext is read when Sonic asks for a connection, and it is set only by
                        // initWebView.
                        return new OfflinePkgSessionConnection(mContext, session, intent);
                    }

                });
            }
            createSonicEngine(url, sessionConfigBuilder);
        }
    }

    public void createSonicEngine(String url, SonicSessionConfig.Builder sessionConfigBuilder) {
        // step 1: create sonic session and run session
        mSonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != mSonicSession) {
            // step 2: create G2USessionClientImpl
            mSonicSessionClient = new G2USessionClientImpl();
            // step 3: bind Client to Session
            mSonicSession.bindClient(mSonicSessionClient);
        } else {
            LogUtil.d("sonic session is null!!!");
        }
    }

    public void sonicBegin() {
        // Needs the WebView stored by initWebView and the client from createSonicEngine; without
        // either the call fails inside the try and is only logged.
        try {
            // step 4: bind Client to WebView
            mSonicSessionClient.bindWebView(mWebView);
            // step 5: run ready
            mSonicSessionClient.clientReady();
            mSonicSessionClient.getDiffData(new G2USonicDiffDataCallback());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("sonic begin error");
        }
    }

    public void onDestroy() {
        if (mSonicSession != null) {
            mSonicSession.destroy();
        }

        if (mSonicSessionClient != null) {
            mSonicSessionClient.onDestroy();
        }
    }

    public void initWebView(@NonNull BridgeWebView webView) {
        // Without a parent view the LoadingBar is attached to the WebView itself.
        initWebView(webView, null, null, null);
    }

    public void initWebView(@NonNull BridgeWebView webView, View rootView) {
        initWebView(webView, rootView, null, null);
    }

    public void initWebView(@NonNull BridgeWebView webView, View parentView, ProgressBar progressBar, final BrowserHelper.OnChromeListener listener) {
        this.mWebView = webView;
        this.mContext = webView.getContext();

        DearWebSettings.buildWebView(webView);

        BrowserHelper.G2UWebChromeClient3 client = new BrowserHelper.G2UWebChromeClient3(parentView == null ? webView : parentView, listener);
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient(webView, client);
        }
        // Must run after initSonic, because the Sonic web client is chosen only when a session
        // already exists.
        webView.setWebViewClient(mSonicSession != null ? new G2USonicWebClient(webView, mSonicSession) : new BridgeWebViewClient(webView));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK and a non-null Intent passes the order_info extra to the
        // page's buycallback function.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String orderInfo = data.getStringExtra("order_info");
                        callJsOnUiThread("buycallback", orderInfo);
                    }
                    break;
            }
        }
    }

    public void callJsOnUiThread(String function, String params) {
        callJsOnUiThread(function, params, 0);
    }

    public void callJsOnUiThread(String function, int delay) {
        callJsOnUiThread(function, "", delay);
    }

    /**
     * Example: function "buycallback" with params it's becomes javascript:buycallback('it\'s'). A
     * null params is concatenated as the text null inside the quotes. The delay is in milliseconds
     * and applies through the WebView's postDelayed.
     */
    private void callJsOnUiThread(String function, String params, int delay) {
        if (mWebView == null) {
            return;
        }
        // keep the argument inside the single-quoted JS string literal
        final String escapedParams = params == null ? null : params.replace("\\", "\\\\").replace("'", "\\'");
        mWebView.postDelayed(() -> {
            String url = "javascript:" + function + "('" + escapedParams + "')";
            LogUtil.d("web", url);
            if (!(mWebView instanceof View)) {
                mWebView.loadUrl(url);
            } else {
                VdsAgent.loadUrl(mWebView, url);
            }
        }, delay);
    }
}
