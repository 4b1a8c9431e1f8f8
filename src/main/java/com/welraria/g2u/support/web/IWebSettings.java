/*
 * Contract for applying settings to a WebView and reading them back.
 */
package com.welraria.g2u.support.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

interface IWebSettings {
    IWebSettings setWebSettings(WebView webView);

    WebSettings getWebSettings();
}
