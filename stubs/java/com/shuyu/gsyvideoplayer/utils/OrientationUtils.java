// Stands in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape or portrait by tap, or with the device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mOrientationListener;
    private boolean mEnable = true;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mScreenType;

    /**
     * This stub ignores the player argument, whereas the library uses the player to swap its
     * fullscreen button image as the orientation changes.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        mActivity = activity;
        mOrientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation < 0) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    setScreen(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (rotation >= 230 && rotation <= 310) {
                    setScreen(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 50 && rotation <= 130) {
                    setScreen(2, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        setEnable(true);
    }

    private void setScreen(int type, int requestedOrientation) {
        if (mScreenType != type) {
            mScreenType = type;
            mActivity.setRequestedOrientation(requestedOrientation);
        }
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable && mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        if (mScreenType == 0) {
            setScreen(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setScreen(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void backToProtVideo() {
        setScreen(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getScreenType() {
        return mScreenType;
    }
}
