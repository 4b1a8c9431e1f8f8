package com.welraria.g2u.support.okgo;

import com.welraria.g2u.support.compat.BuglyCompat;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.IOException;

import okhttp3.Response;

/**
 * 接入Bugly统计
 */
public class BuglyLoggingInterceptor extends HttpLoggingInterceptor {

    public BuglyLoggingInterceptor() {
        super("OkGo");
        setPrintLevel(Level.BODY);
        setColorLevel(java.util.logging.Level.INFO);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Chosen per request, so the debug panel's log switch takes effect at once.
        setPrintLevel(BuglyCompat.DEBUG ? Level.BODY : Level.BASIC);
        return super.intercept(chain);
    }

    @Override
    public void log(String message) {
        // In debug builds the default logger is used. Otherwise lines, at Level.BASIC without
        // headers or bodies, go to BuglyLog under the tag "OkGo".
        if (BuglyCompat.DEBUG) {
            super.log(message);
        } else {
            BuglyLog.d("OkGo", message);
        }
    }
}
