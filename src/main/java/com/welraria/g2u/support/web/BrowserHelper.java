/*
 * Static helpers that set up a BridgeWebView with settings, a chrome client and a bridge web view
 * client. They expose JavaScript-callable methods from G2UJavaScript through reflection. Three
 * chrome client variants report loading progress in different ways: through a ProgressBar alone,
 * through a ProgressBar while hiding the WebView, or through a LoadingBar overlay. Page titles go
 * to an OnChromeListener. Bridge calls are dispatched to a G2UJavaScriptImpl bound to the given
 * Activity. Registration outcomes and per-call failures are reported through
 * OnRegisterHandlersListener.
 */
package com.welraria.g2u.support.web;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.loading.G2ULoadingFactory;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class BrowserHelper {

    private BrowserHelper() {
    }

    public interface OnRegisterHandlersListener {
        /**
         * Receives messages that reach the default handler; the handler argument is always null
         * from registerHandlers.
         */
        void onRegisterHandler(BridgeWebView wv, BridgeHandler handler, String data);

        void onRegisterSuccess(BridgeWebView wv);

        /**
         * Called both when registration fails and later when an individual bridge call fails or
         * arrives with empty data.
         */
        void onRegisterError(BridgeWebView wv, Throwable ee);
    }

    public interface OnChromeListener {
        void onReceivedTitle(WebView webView, String title);
    }

    /**
     * Applies DearWebSettings first, then installs a G2UWebChromeClient that drives only the given
     * ProgressBar, and a plain BridgeWebViewClient.
     */
    public static void initWebView(@NonNull BridgeWebView webView, ProgressBar progressBar, final OnChromeListener listener) {
        DearWebSettings.buildWebView(webView);
        G2UWebChromeClient client = new G2UWebChromeClient(progressBar, listener);
        // When the view is a WebView the client is set through VdsAgent; otherwise it is set
        // directly.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient(webView, client);
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView));
    }

    public static class G2UWebChromeClient extends WebChromeClient {

        private ProgressBar pb;
        private OnChromeListener listener;

        public G2UWebChromeClient(ProgressBar pb, OnChromeListener listener) {
            this.pb = pb;
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes no WebView, so only the bar changes and the page stays visible while loading.
            progressChanged(pb, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null)
                listener.onReceivedTitle(view, title);
        }

    }

    public static class G2UWebChromeClient2 extends WebChromeClient {

        private ProgressBar pb;
        private OnChromeListener listener;

        public G2UWebChromeClient2(ProgressBar pb, OnChromeListener listener) {
            this.pb = pb;
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes the WebView, so the page is hidden until progress reaches 100.
            progressChanged(view, pb, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null)
                listener.onReceivedTitle(view, title);
        }
    }

    public static class G2UWebChromeClient3 extends WebChromeClient {

        private View mParent;

        private OnChromeListener listener;

        /**
         * The LoadingBar is shown over parentView as soon as the client is constructed, before any
         * page load starts.
         */
        public G2UWebChromeClient3(View parentView, OnChromeListener listener) {
            this.listener = listener;
            mParent = parentView;

            LoadingBar bar = LoadingBar.make(parentView, G2ULoadingFactory.create(""));
            if (!((Object) bar instanceof Dialog)) {
                bar.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) bar);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null)
                return;
            // Example: at 100 on a url starting with WebPathHelper.STORE_SERVER the bar is
            // cancelled after 300 ms; on any other url, or when getUrl is null, it is cancelled
            // with no delay. Progress below 100 does nothing, because the bar is already showing.
            if (newProgress >= 100) {
                view.postDelayed(() -> {
                    LoadingBar.make(mParent).cancel();
                }, view.getUrl() != null && view.getUrl().startsWith(WebPathHelper.STORE_SERVER) ? 300 : 0);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onReceivedTitle(view, title);
            }
        }
    }

    /**
     * Overload for callers that should leave the WebView's visibility untouched.
     */
    static void progressChanged(ProgressBar progressBar, int newProgress) {
        progressChanged(null, progressBar, newProgress);
    }

    static void progressChanged(WebView wv, ProgressBar progressBar, int newProgress) {
        // With no bar nothing happens, not even a change to the WebView's visibility.
        if (progressBar == null) {
            return;
        }
        // Example: 40 shows the bar at 40 and makes a visible WebView invisible; 100 hides the bar
        // with GONE and makes the WebView visible again.
        if (newProgress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            if (wv != null && wv.getVisibility() == View.VISIBLE) {
                wv.setVisibility(View.INVISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            if (wv != null) {
                wv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Each G2UJavaScript method is registered under its own method name, and every call is invoked
     * on one G2UJavaScriptImpl created here. onRegisterSuccess fires once all names are
     * registered; a failure during setup is reported through onRegisterError instead.
     */
    public static void registerHandlers(Activity activity, BridgeWebView wv, final OnRegisterHandlersListener listener) {
        try {
            // Messages sent without a handler name are logged and forwarded to the listener; they
            // do not invoke any G2UJavaScript method.
            wv.setDefaultHandler(new DefaultHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtil.d("js---->" + data);
                    if (listener != null) {
                        listener.onRegisterHandler(wv, null, data);
                    }
                }
            });
            G2UJavaScript js = new G2UJavaScriptImpl(activity);
            // Class.forName on the interface's own name yields G2UJavaScript itself, so only its
            // declared methods are registered, not those of the implementation.
            Method[] methods = Class.forName(G2UJavaScript.class.getName()).getDeclaredMethods();
            for (Method m : methods) {
                JavaScript annotation = m.getAnnotation(JavaScript.class);
                if (annotation == null) {
                    // A method without @JavaScript receives no arguments: the raw data is echoed
                    // back to JavaScript and then the method is invoked with none.
                    wv.registerHandler(m.getName(), new BridgeHandler() {
                        @Override
                        public void handler(String data, CallBackFunction function) {
                            try {
                                function.onCallBack(data);
                                m.invoke(js);
                            } catch (Exception ee) {
                                if (listener != null) {
                                    listener.onRegisterError(wv, ee);
                                }
                                ee.printStackTrace();
                            }
                        }
                    });
                } else {
                    wv.registerHandler(m.getName(), new BridgeHandler() {
                        @Override
                        public void handler(String data, CallBackFunction function) {
                            try {
                                LogUtil.d("js---->" + m.getName() + "----->" + data);
                                // Empty data is rejected only when a listener exists. With no
                                // listener, execution goes on, and new JSONObject on empty text
                                // throws, which the catch below prints.
                                if (TextUtils.isEmpty(data) && listener != null) {
                                    listener.onRegisterError(wv, new InvalidParameterException());
                                    return;
                                }
                                // The incoming data is echoed back to the JavaScript callback
                                // before the Java method runs, so JavaScript does not learn
                                // whether the invoke succeeded.
                                function.onCallBack(data);
                                JSONObject param = new JSONObject(data);
                                // The annotation's keys give argument order. Example:
                                // {"username":"a","password":"b"} for clickRenrenLogin becomes
                                // invoke(js, "a", "b"). A missing key yields null from opt.
                                String[] params = annotation.value();
                                Object[] objs = new Object[params.length];
                                for (int i = 0; i < params.length; i++) {
                                    objs[i] = param.opt(params[i]);
                                }
                                m.invoke(js, objs);
                            } catch (Exception ee) {
                                if (listener != null) {
                                    listener.onRegisterError(wv, ee);
                                }
                                ee.printStackTrace();
                            }
                        }
                    });
                }
            }
            if (listener != null) {
                listener.onRegisterSuccess(wv);
            }
        } catch (Exception ee) {
            if (listener != null) {
                listener.onRegisterError(wv, ee);
            }
            ee.printStackTrace();
        }
    }


    /**
     * Case-insensitive match against the whole url. It is true when the url contains png, webp,
     * jpg, gif or jpeg with at least one character before it, because each unescaped dot matches
     * any character.
     */
    public static boolean isImageUrl(String url) {
        String expr = "(?i).*.png.*|.*.webp.*|.*.jpg.*|.*.gif.*|.*.jpeg.*";
        return Pattern.matches(expr, url);
    }
}
