/*
 * Wraps the Bugly crash SDK behind one static DEBUG switch. When DEBUG is true, init and exception
 * posting return early and d logs through LogUtil. When it is false, reports and logs go to Bugly.
 * DEBUG is read on every call, so it must be set before init to take effect.
 */
package com.welraria.g2u.support.compat;

import android.app.Application;

import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.ProcessUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyCompat {

    public static boolean DEBUG = false;

    public static void init(Application context) {
        if (DEBUG) {
            return;
        }
        String packageName = context.getPackageName();
        String processName = ProcessUtil.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(ChannelCompat.getChannel(context));
        // Uploads are enabled in the main process, whose name equals the package name, and also
        // when the process name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // DEBUG is always false at this point, since a true value returns earlier.
        Bugly.init(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", DEBUG, strategy);
    }

    /**
     * Prints the stack trace even in debug mode, where posting is skipped.
     */
    public static void postCatchedExceptionPrint(Throwable throwable) {
        throwable.printStackTrace();
        postCatchedException(throwable);
    }

    public static void postCatchedException(Throwable throwable) {
        if (DEBUG) {
            return;
        }
        CrashReport.postCatchedException(throwable);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            LogUtil.d(tag, msg);
        } else {
            BuglyLog.d(tag, msg);
        }
    }

    public static class DebugException extends Exception {

        public DebugException(String message) {
            super(message);
        }

        public DebugException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
