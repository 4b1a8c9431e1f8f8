// Stands in for TalkingData's TalkingDataAppCpa (plain analytics stand-in, no real service): events are only logged.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";
    private static boolean verbose = true;

    public static void setVerboseLogDisable() {
        verbose = false;
    }

    public static void init(Context context, String appId, String channel) {
        if (verbose) Log.d(TAG, "init channel " + channel);
    }

    public static void onRegister(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void onLogin(String accountId) {
        Log.d(TAG, "login " + accountId);
    }
}
