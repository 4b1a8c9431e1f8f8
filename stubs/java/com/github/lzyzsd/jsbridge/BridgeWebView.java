// Stands in for JsBridge's BridgeWebView: a WebView whose page and Java code call each other's named handlers through a JavascriptInterface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page side is window.WebViewJavascriptBridge (callHandler(name, data, callback), send(data,
 * callback), registerHandler(name, handler)), put into each page by BridgeWebViewClient; it talks
 * to the Java side through the interface named {@link #NATIVE}.
 */
public class BridgeWebView extends WebView {
    public static final String NATIVE = "JsBridgeNative";
    private static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + NATIVE + ",cbs={},hs={},seq=0;"
            + "function s(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id=null;if(cb){id='js_'+(++seq);cbs[id]=cb;}n.callHandler(name,s(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "_reply:function(id,data){var c=cbs[id];if(c){delete cbs[id];c(data);}},"
            + "_handle:function(name,data,id){var h=hs[name];if(h)h(data,function(r){if(id)n.reply(id,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long sequence;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Calls the page's handler handlerName with data; its answer comes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = null;
        if (callback != null) {
            id = "java_" + (++sequence);
            callbacks.put(id, callback);
        }
        runScript("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + "," + quote(data) + "," + quote(id) + ")");
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction callback) {
        callHandler("", data, callback);
    }

    void injectBridge() {
        loadUrl("javascript:" + SCRIPT);
    }

    private void runScript(String script) {
        // The window.WebViewJavascriptBridge&& guard drops any call made before the bridge script
        // is in the page, so callHandler and send used before the page has finished loading reach
        // nothing in this stub; JsBridge instead keeps such startup messages and delivers them
        // once the page has loaded.
        loadUrl("javascript:window.WebViewJavascriptBridge&&" + script);
    }

    private static String quote(String text) {
        return text == null ? "null" : JSONObject.quote(text);
    }

    /** The page's way in; called on the page's thread, so work is posted to the main thread. */
    public class Native {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? null : handlers.get(handlerName);
                if (handler == null) handler = defaultHandler;
                if (handler == null) return;
                handler.handler(data, callbackId == null ? response -> { }
                        : response -> runScript("WebViewJavascriptBridge._reply(" + quote(callbackId) + "," + quote(response) + ")"));
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction callback = callbacks.remove(callbackId);
                if (callback != null) callback.onCallBack(data);
            });
        }
    }
}
