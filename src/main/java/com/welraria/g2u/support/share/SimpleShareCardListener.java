/*
 * Card-share variant of the loading listener that records an analytics event on success and takes
 * over error handling.
 */
package com.welraria.g2u.support.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.G2UT;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SimpleShareCardListener extends SimpleLoadingShareListener {

    public SimpleShareCardListener(Context context) {
        super(context);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The parent may post its toast to the handler, so this event can be recorded before the
        // toast appears.
        super.onResult(platform);
        MobclickAgent.onEvent(context, "share_greetings_success");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Replaces the parent handler entirely: no Bugly log. The toast and the delayed cancel
        // are posted to the main thread.
        if(isLoading()) {
            // FACEBOOK and INSTAGRAM errors close the dialog at once on the calling thread with no
            // toast; other platforms show an error toast and close the dialog 1000 ms later.
            if(SHARE_MEDIA.FACEBOOK == platform || SHARE_MEDIA.INSTAGRAM == platform) {
                cancelLoading();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> G2UT.showToastError(context, R.string.MESSAGE_TITLE_SHARE_FAILED));
                handler.postDelayed(() -> cancelLoading(), 1 * 1000);
            }
        }
    }
}
