// Stands in for Umeng push's PushAgent (plain stand-in, no real service): registration answers with a generated device token; messages handed to onMessage/onNotificationClick reach the app's handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushAgent {
    public static boolean DEBUG = false;
    private static PushAgent instance;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> tags = new LinkedHashSet<>();
    private final Set<String> aliases = new LinkedHashSet<>();
    private final TagManager tagManager = new TagManager();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    /**
     * These four notification settings are only stored, and nothing in this stub reads them,
     * whereas Umeng applies them to the notifications it shows.
     */
    private int playSound;
    private int playLights;
    private int playVibrate;
    private int displayNumber;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** One agent per process, delivering to the application of the latest caller. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        else instance.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return instance;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        playVibrate = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * Empty here, whereas Umeng reports the app start to its service.
     */
    public void onAppStart() {
    }

    /** Answers with this install's device token, made once and kept in preferences. */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            // The token is made locally from 22 random bytes, which give 44 hex characters. Umeng
            // gets its token from its server instead.
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b));
            token = hex.toString();
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        if (callback != null) handler.post(() -> callback.onSuccess(deviceToken));
    }

    public String getRegistrationId() {
        return context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE).getString("device_token", "");
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            aliases.add(type + ":" + alias);
        }
        if (callBack != null) handler.post(() -> callBack.onMessage(true, "alias added"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (aliases) {
            removed = aliases.remove(type + ":" + alias);
        }
        if (callBack != null) handler.post(() -> callBack.onMessage(removed, removed ? "alias deleted" : "no such alias"));
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** A message arriving: custom ones go to the message handler, others are shown as notifications. */
    public void onMessage(UMessage msg) {
        handler.post(() -> {
            if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
                messageHandler.dealWithCustomMessage(context, msg);
            } else {
                messageHandler.dealWithNotificationMessage(context, msg);
            }
        });
    }

    /** The user tapping the notification of msg. */
    public void onNotificationClick(UMessage msg) {
        handler.post(() -> clickHandler.handleMessage(context, msg));
    }

    public class TagManager {
        /**
         * Tags live only in this in-memory set, and the callback always reports success. Umeng
         * sends tags to its server, and the callback can report failure.
         */
        public void addTags(TCallBack callBack, String... added) {
            synchronized (tags) {
                tags.addAll(Arrays.asList(added));
            }
            if (callBack != null) handler.post(() -> callBack.onMessage(true, null));
        }

        public void deleteTags(TCallBack callBack, String... removed) {
            synchronized (tags) {
                tags.removeAll(Arrays.asList(removed));
            }
            if (callBack != null) handler.post(() -> callBack.onMessage(true, null));
        }
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, Object result);
    }
}
