/*
 * Receives a file that Glide has downloaded without putting it into the view, logs it with the
 * photo id, and hands it to an optional download callback. It is the inner target that
 * EmptyProgressTarget wraps.
 */
package com.welraria.g2u.support.glide;

import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;

public class EmptyLoadTarget extends ViewTarget<View, File> {
    public static final String TAG = EmptyLoadTarget.class.getSimpleName();

    private OnMediaDownloadCallback mOnMediaDownloadCallback;

    /**
     * Used only in the log line; it stays -1 until setPhotoID is called.
     */
    private int photoID = -1;

    public EmptyLoadTarget(View view) {
        super(view);
    }

    public EmptyLoadTarget(View view, OnMediaDownloadCallback callback) {
        super(view);
        mOnMediaDownloadCallback = callback;
    }

    public void setPhotoID(int photoID) {
        this.photoID = photoID;
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        LogUtil.d("video_download", "===============================>>>>> photoID:" + photoID + ", file exists:" + resource.exists() + ", path : " + resource.getAbsolutePath());
        // With the one-argument constructor there is no callback, so the file is only logged.
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onResourceReady(resource, glideAnimation);
        }
    }

    /**
     * Reporting SIZE_ORIGINAL asks for the original size rather than one taken from the view's
     * layout.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }
}
