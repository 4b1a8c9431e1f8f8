/*
 * Implements the umeng authorization callbacks by writing each event, with its platform and
 * action, to the log under one tag.
 */
package com.welraria.g2u.support.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welraria.g2u.utils.LogUtil;

import java.util.Map;

/**
 * Auth listener that shows nothing to the user: every callback is only logged unless a
 * subclass overrides it.
 */
public class SilentAuthListener implements UMAuthListener {

    private static final String TAG = "auth";

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtil.d(TAG, "start " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        LogUtil.d(TAG, "complete " + platform + " action " + action);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Only errors use the error level; the throwable is joined by string concatenation, so a
        // null one prints as null.
        LogUtil.e(TAG, "error " + platform + " action " + action + ": " + t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.d(TAG, "cancel " + platform + " action " + action);
    }
}
