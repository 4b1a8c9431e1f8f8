/*
 * Connects a jsbridge web view to a Sonic session. Each resource request goes to the session first
 * and falls back to the bridge client. Page completion is reported to the session, and load errors
 * are announced on the EventBus. The session may be null, and then the client acts as the plain
 * bridge client.
 */
package com.welraria.g2u.support.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.welraria.g2u.WebConstants;
import com.welraria.g2u.support.event.WebNotifyErrorMessageEvent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.sonic.sdk.SonicSession;

import org.greenrobot.eventbus.EventBus;

public class G2USonicWebClient extends BridgeWebViewClient {

    /**
     * May be null; each use of this field checks it first.
     */
    private SonicSession mSonicSession;

    public G2USonicWebClient(BridgeWebView webView, SonicSession sonicSession) {
        super(webView);
        mSonicSession = sonicSession;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (null != mSonicSession) {
            mSonicSession.onClientPageFinished(url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A non-null response from the session answers the request; null lets the bridge client
        // handle it as usual.
        WebResourceResponse response = getWebResourceResponse(url);
        if (null != response) {
            return response;
        }
        return super.shouldInterceptRequest(view, url);
    }

    private WebResourceResponse getWebResourceResponse(String url) {
        if (null == mSonicSession){
            return null;
        }
        return (WebResourceResponse) mSonicSession.getSessionClient().requestResource(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // A failure while loading the error page itself is not announced again.
        if (WebConstants.WEB_ERROR_PAGE.equals(failingUrl)) {
            return;
        }
        EventBus.getDefault().post(new WebNotifyErrorMessageEvent());
    }
}
