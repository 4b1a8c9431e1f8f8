// Stands in for Umeng share's ShareAction (plain stand-in, no real service): a share answers the listener with onStart then onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMEmoji emoji) {
        media = emoji;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMWeb web) {
        media = web;
        return this;
    }

    /**
     * Contacts no platform and ignores the content beyond logging it. With a listener set, it
     * always reports onStart at once and onResult on the main looper, never onError or onCancel,
     * unlike Umeng's share, which hands the content to the platform.
     */
    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + text + " " + media);
        final UMShareListener callback = listener;
        final SHARE_MEDIA target = platform;
        if (callback == null) return;
        callback.onStart(target);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(target));
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }
}
