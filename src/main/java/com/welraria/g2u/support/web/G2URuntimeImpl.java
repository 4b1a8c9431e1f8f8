/*
 * Runtime that VasSonic calls for platform services. Cookies go through the system CookieManager.
 * Log levels map onto LogUtil. The user agent is built from the device build info. Responses are
 * wrapped as WebResourceResponse, and the cache directory comes from PathHelper. Errors are logged
 * and announced as a WebNotifyErrorMessageEvent on EventBus.
 */
package com.welraria.g2u.support.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.support.event.WebNotifyErrorMessageEvent;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class G2URuntimeImpl extends SonicRuntime {

    public G2URuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void showToast(CharSequence text, int duration) {
    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
    }

    @Override
    public void log(String tag, int level, String message) {
        // Every level other than INFO and ERROR, WARN included, is logged as debug.
        switch (level) {
            case Log.INFO:
                LogUtil.i(tag, message);
                break;
            case Log.ERROR:
                LogUtil.e(tag, message);
                break;
            default:
                LogUtil.d(tag, message);
                break;
        }
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false without touching cookies for an empty url or a cookie list that
        // TextUtil.isValidate rejects; otherwise every cookie is set for the url and the result is
        // true.
        if (TextUtils.isEmpty(url) || !TextUtil.isValidate(cookies)) {
            return false;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        return true;
    }

    @Override
    public String getUserAgent() {
        // Example: release 9 on a device with brand Acme and model X1 gives Mozilla/5.0 (Linux;
        // Android 9; AcmeX1); brand and model are joined with no space.
        return String.format(Locale.getDefault(), "Mozilla/5.0 (Linux; Android %s; %s)",
                Build.VERSION.RELEASE, Build.BRAND + Build.MODEL);
    }

    @Override
    public boolean isSonicUrl(String url) {
        // Treats every url as one Sonic should handle.
        return true;
    }

    @Override
    public String getCurrentUserAccount() {
        // The session's user account is the current uid from UserManager.
        return UserManager.getInstance(getContext()).getUid();
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data,
                                             Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        // setResponseHeaders exists only from API 21, so on older versions the headers are
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }

    @Override
    public File getSonicCacheDir() {
        String sonicCacheDirPath = PathHelper.getSonicCacheDir();
        // The directory is created on first use when it is missing.
        File sonicCacheDir = new File(sonicCacheDirPath);
        if (!sonicCacheDir.exists()) {
            sonicCacheDir.mkdirs();
        }
        return sonicCacheDir;
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {
        LogUtil.e("web", "url===" + url + ", errorCode===" + errorCode);
        // The event carries neither the url nor the error code; those appear only in the log line
        // above.
        EventBus.getDefault().post(new WebNotifyErrorMessageEvent());
    }

    @Override
    public boolean isNetworkValid() {
        // Reports the network as valid in every case, whatever the device's actual connection
        // state.
        return true;
    }

}
