// Stands in for Umeng share's UMShareAPI (plain sign-in stand-in, no real service): a log-in answers onStart then onComplete with a generated account (its uid derived from its token, as the backend stand-in's Weibo API derives it).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.SecureRandom;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);
    private final SecureRandom random = new SecureRandom();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /**
     * Empty in this stub. Umeng's passes the platform app's returned result on to the pending
     * listener, so no callback depends on it here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    /** Whether the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks no platform and shows no sign-in screen. It answers at once with the made-up account
     * kept for that platform, where Umeng's runs the platform's own authorisation.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, account(platform), listener);
    }

    /**
     * Like doOauthVerify, this returns the stored or made-up account rather than a profile fetched
     * from the platform.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, account(platform), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        synchronized (accounts) {
            accounts.remove(platform);
        }
        answer(platform, ACTION_DELETE, new HashMap<>(), listener);
    }

    private void answer(SHARE_MEDIA platform, int action, Map<String, String> data, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        handler.post(() -> listener.onComplete(platform, action, data));
    }

    /** The stand-in account for a platform: made up once, kept until deleteOauth. */
    private Map<String, String> account(SHARE_MEDIA platform) {
        synchronized (accounts) {
            Map<String, String> account = accounts.get(platform);
            if (account == null) {
                String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
                String uid = String.valueOf(1000000000L + (Long.parseLong(token.substring(0, 8), 16) & 0x3fffffffL));
                account = new HashMap<>();
                account.put("uid", uid);
                account.put("openid", uid);
                account.put("accessToken", token);
                account.put("access_token", token);
                account.put("access_secret", String.format("%016x", random.nextLong()));
                account.put("name", platform.name().toLowerCase() + "_" + uid);
                account.put("screen_name", platform.name().toLowerCase() + "_" + uid);
                account.put("gender", "");
                account.put("iconurl", "");
                accounts.put(platform, account);
            }
            return new HashMap<>(account);
        }
    }
}
