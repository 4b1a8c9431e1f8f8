package com.welraria.g2u.support.web;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welraria.g2u.utils.AppInfo;

/**
 * The settings every app WebView shares: JavaScript and DOM storage on, pages fit to the
 * screen, and the app name and version added to the user agent.
 */
public class DearWebSettings {

    public static void buildWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString((userAgent == null ? "" : userAgent + " ")
                + "G2U/" + AppInfo.getVersionName(webView.getContext()));
    }
}
