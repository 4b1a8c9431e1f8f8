// Stands in for Tencent Sonic's SonicSessionClient (the WebView side of a session).
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {
    SonicSession session;

    /** The WebView is ready: the session loads its page into it now. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** Sonic sends only what changed since a cached page; the stand-in keeps no page cache, so there is never a difference. */
    public void getDiffData(SonicDiffDataCallback callback) {
    }

    /** A resource the session can answer itself; the stand-in leaves every resource to the WebView. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);
}
