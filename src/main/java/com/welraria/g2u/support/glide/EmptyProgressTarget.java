/*
 * Relays the stages of a file download to an optional OnMediaDownloadCallback and logs each stage
 * with the photo id. The stages are connecting, downloading with byte counts, downloaded,
 * delivered and failed. The file itself arrives through the wrapped EmptyLoadTarget, which holds a
 * callback of its own, so a caller that wants both the progress and the file must give a callback
 * to each target.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;

import com.welraria.g2u.utils.LogUtil;

import java.io.File;

public class EmptyProgressTarget extends ProgressTarget<String, File> {
    public static final String TAG = EmptyProgressTarget.class.getSimpleName();

    private OnMediaDownloadCallback mOnMediaDownloadCallback;

    /**
     * Only used in logs; it is -1 until setPhotoID is called.
     */
    private int photoID = -1;

    public EmptyProgressTarget(EmptyLoadTarget target) {
        super(target);
    }

    public EmptyProgressTarget(EmptyLoadTarget target, OnMediaDownloadCallback callback) {
        super(target);
        mOnMediaDownloadCallback = callback;
    }

    public void setPhotoID(int photoID) {
        this.photoID = photoID;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The base class handling runs before the callback is told of the failure.
        super.onLoadFailed(e, errorDrawable);
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onLoadFailed(e, errorDrawable);
        }
    }

    @Override
    public float getGranualityPercentage() {
        return 0.1f;
    }

    @Override
    protected void onConnecting() {
        LogUtil.d("video_download", "===============================>>>>> onConnecting:photoID:" + photoID);
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onConnecting();
        }
    }

    @Override
    protected void onDownloading(long bytesRead, long expectedLength) {
        LogUtil.d("video_download", "===============================>>>>> onDownloading:photoID:" + photoID + ", bytesRead:" + bytesRead + ", expectedLength");
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onDownloading(bytesRead, expectedLength);
        }
    }

    @Override
    protected void onDownloaded() {
        LogUtil.d("video_download", "===============================>>>>> onDownloaded:photoID:" + photoID);
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onDownloaded();
        }
    }

    @Override
    protected void onDelivered() {
        LogUtil.d("video_download", "===============================>>>>> onDelivered:photoID:" + photoID);
        if (null != mOnMediaDownloadCallback) {
            mOnMediaDownloadCallback.onDelivered();
        }
    }
}
