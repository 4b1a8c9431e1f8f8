package com.welraria.g2u.support.okgo;

import com.welraria.g2u.support.compat.BuglyCompat;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.BuglyLog;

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
    public void log(String message) {
        // In debug builds the default logger is used. Otherwise lines, including full bodies at
        // Level.BODY, go to BuglyLog under the tag "OkGo".
        if (BuglyCompat.DEBUG) {
            super.log(message);
        } else {
            BuglyLog.d("OkGo", message);
        }
    }
}
