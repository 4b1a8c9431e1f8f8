/*
 * Resolves the base domain for relative URLs. A domain set through setDomain wins; otherwise the
 * client config's domain is used; if that lookup throws, DEFAULT_DOMAIN is returned. parse leaves
 * URLs starting with "http" unchanged and prefixes the rest with a domain.
 */
package com.welraria.g2u.helper;

import android.text.TextUtils;

import com.welraria.g2u.App;
import com.welraria.g2u.manager.ClientConfigManger;

public class DomainHelper {
    private static final String DEFAULT_DOMAIN = "http://image.example";
    private static String Domain;

    public static void setDomain(String domain) {
        // Empty or null values are ignored, so a domain once set can never be cleared back to the
        // config lookup.
        if(!TextUtils.isEmpty(domain)) Domain = domain;
    }

    public static String getDomain() {
        try {
            return TextUtils.isEmpty(Domain) ? ClientConfigManger.getInstance(App.getContext()).getDomain() : Domain;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_DOMAIN;
    }

    public static String concat(String domain, String path) {
        return (TextUtils.isEmpty(domain) ? getDomain() : domain) + path;
    }

    public static String parse(String url) {
        return parse(getDomain(), url);
    }

    public static String parse(String domain, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) return url;
        return concat(domain, url);
    }

}
