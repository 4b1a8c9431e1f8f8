/*
 * OkHttp interceptor that adds the app's common headers to outgoing requests. A request whose
 * intercept header is false goes out unchanged. Otherwise the request is copied and gets channel,
 * version, platform, User-Agent, language, region, timezone offset and device id headers, plus a
 * Bearer token when the URL contains the app server and a token is stored. If a non-IO exception
 * occurs while building headers, it is reported through BuglyCompat and the request proceeds with
 * the headers set before the failure.
 */
package com.welraria.g2u.support.okgo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.compat.ChannelCompat;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.utils.AppInfo;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class G2UUserInterceptor implements Interceptor {

    /**
     * Callers set this header to "false" to opt a request out; the marker header itself stays on
     * the request.
     */
    public static final String HEADER_INTERCEPT = "intercept";

    private Context context;

    public G2UUserInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = null;
        try {
            String userAgent = request.header("User-Agent");
            String intercept = request.header(HEADER_INTERCEPT);
            // 请求头标记为 false 时跳过公共头
            if(!TextUtils.isEmpty(intercept)&&intercept.equals("false")) {
                return chain.proceed(request);
            }

            String accessToken = SharePreferenceManager.getInstance(context).getAccountToken();
            builder = request.newBuilder();

            // The token is added only when the full URL text contains the server string and a
            // stored token is non-empty.
            if (request.url().toString().contains(UrlHelper.getServer()) && !TextUtils.isEmpty(accessToken)) {
                builder.header("Authorization", String.format("Bearer %s", accessToken));
            }
            builder.header("app-channel", ChannelCompat.getChannel(context));
            builder.header("app-version", "3.48");
            builder.header("app-version-code", String.valueOf(36));
            builder.header("platform", "Android");
            // " Android" plus the OS release is appended when the current agent is empty or lacks
            // "Android"; an agent that already contains "Android" is kept as is.
            builder.header("User-Agent", TextUtils.isEmpty(userAgent) || !userAgent.contains("Android") ?
                                                      String.format("%s Android %s", userAgent, Build.VERSION.RELEASE) :
                                                      userAgent);
            LocaleCompat.LocaleData localeData = LocaleCompat.getCompatLocaleData();
            builder.header("Language", localeData.getCompatLanguage());
            builder.header("Region", localeData.getCompatCountry());
            // Raw offset from UTC in milliseconds, without daylight saving; for example, UTC+8
            // gives 28800000.
            builder.header("timezone_offset", String.valueOf(TimeZone.getDefault().getRawOffset()));
            builder.header("device-id", AppInfo.getDeviceId(context));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            BuglyCompat.postCatchedExceptionPrint(e);
        }
        if (builder != null) {
            return chain.proceed(builder.build());
        } else {
            return chain.proceed(request);
        }
    }
}
