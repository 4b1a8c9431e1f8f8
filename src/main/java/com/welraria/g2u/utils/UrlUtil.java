/*
 * Builds and reads URL query strings. appendParams adds key=value pairs to a URL, using
 * params2String to turn a map into a query string. appendUserInfo fills that map with the locale
 * and the current user's uid and token. queryString2Params parses a raw query back into a map, and
 * queryStringByKey reads one parameter after a loose isUrl check.
 */
package com.welraria.g2u.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.welraria.g2u.App;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.support.compat.LocaleCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlUtil {

    public static boolean isUrl(String url) {

        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Any string starting with "http" passes, which covers https too; no further parsing
            // is done.
            return url.startsWith("http");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 生成get请求url
     *
     * @param url    请求路径
     * @param params get 请求的键值对
     * @return 返回生成的url
     */
    public static String appendParams(String url, Map<String, String> params) {
        final StringBuffer request = new StringBuffer(url);
        // If the URL already has a query, new pairs are joined with & instead of starting a second
        // ?; with an empty map the result ends in the bare separator.
        if (url.contains("?")) {
            request.append("&");
        } else {
            request.append("?");
        }
        request.append(params2String(params));
        return request.toString();
    }

    /**
     * 携带上用户信息
     */
    public static String appendUserInfo(String url) {
        Map<String, String> args = new HashMap<>();
        LocaleCompat.LocaleData localeData = LocaleCompat.getCompatLocaleData();
        String language = localeData.getLanguage();
        String country = localeData.getCompatCountry();
        args.put("Language", language);
        args.put("Region", country);
        UserManager userManager = UserManager.getInstance(App.getContext());
        String uid = userManager.getUid();
        String token = userManager.getToken();
        args.put("uid", uid);
        args.put("token", token);
        // HashMap gives no fixed order, so the four pairs may appear in the URL in any order.
        return appendParams(url, args);
    }

    /**
     * 将键值对转换成请求字符串
     *
     * @return 返回生成的请求字符串
     */
    public static String params2String(Map<String, String> params) {
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : entrySet) {
            sb.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue()).append("&");
        }
        // Drops the trailing & left by the loop; an empty map gives an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static Map<String, String> queryString2Params(String queryString) {
        Map<String, String> kv = new HashMap<>();
        String[] pairs = queryString.split("&");
        for (String keyValue : pairs) {
            // Only the first two pieces of each split are used, so "a=b=c" stores a mapped to b,
            // "a" stores a with an empty value, and a later duplicate key overwrites an earlier
            // one.
            String[] keyAndValue = keyValue.split("=");
            if (keyAndValue.length > 0) {
                if (keyAndValue[0].trim().isEmpty()) continue;
                kv.put(keyAndValue[0], keyAndValue.length > 1 ? keyAndValue[1] : "");
            }
        }

        return kv;
    }

    public static String queryStringByKey(String url, String key) {
        String newUrl = "";
        try {
            // 验证url合法性
            if (!isUrl(url)) {
                return newUrl;
            }
            // Returns null, not the empty default, when the URL has no such key; if parsing
            // throws, the empty default is kept.
            newUrl = Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newUrl;
    }
}
