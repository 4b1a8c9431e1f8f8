/*
 * Wraps a MemoryVideoLoadTarget, using its file name as the model. Each download stage is relayed
 * to two optional listeners, both null-checked: the progress-style IMediaDownloadCallback and the
 * stage-style OnVideoDownloadListener. Connecting starts both, downloading reports a fraction, and
 * delivery ends both. A failure goes to both after the base class handles it.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.IMediaDownloadCallback;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;

public class MemoryVideoProgressTarget extends ProgressTarget<String, File> {

    public static final String TAG = "MemoryVideoProgressTarget";
    private final IMediaDownloadCallback iMediaDownloadCallback;
    private final OnVideoDownloadListener onVideoDownloadListener;

    public MemoryVideoProgressTarget(MemoryVideoLoadTarget target, IMediaDownloadCallback iMediaDownloadCallback, OnVideoDownloadListener onVideoDownloadListener) {
        super(target.getFileName(), target);
        this.iMediaDownloadCallback = iMediaDownloadCallback;
        this.onVideoDownloadListener = onVideoDownloadListener;
    }

    @Override
    public float getGranualityPercentage() {
        return 0.1f;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The base class handles the failure first, and only then are the listeners told.
        super.onLoadFailed(e, errorDrawable);
        LogUtil.d(TAG , "onLoadFailed");
        if(iMediaDownloadCallback != null){
            iMediaDownloadCallback.mediaDownloadFailed();
        }
        if (onVideoDownloadListener != null) {
            onVideoDownloadListener.onDownloadFailed();
        }
    }

    @Override
    protected void onConnecting() {
        LogUtil.d(TAG, "onConnecting");
        if (onVideoDownloadListener != null) {
            onVideoDownloadListener.onDownloadonConnecting();
        }
        if(iMediaDownloadCallback != null){
            // The loading message names a video only when the model's extension equals "mp4"; for
            // example, "a.mp4" gives the video label and "a.jpg" gives the image label.
            iMediaDownloadCallback.mediaDownloadStart(0 , String.format(ResourcesHelper.getString(R.string.format_loading_download),ResourcesHelper.getString("mp4".equals(FilenameUtils.getExtension(getModel())) ? R.string.format_value_video : R.string.format_value_image)));
        }
    }

    @Override
    protected void onDownloading(long bytesRead, long expectedLength) {
        LogUtil.d(TAG, "onDownloading");
        if (onVideoDownloadListener != null) {
            onVideoDownloadListener.onDownloading();
        }
        if(iMediaDownloadCallback != null){
            // Progress is a float fraction; for example, 512 of 2048 bytes gives 0.25. An
            // expectedLength of zero yields Infinity or NaN rather than an exception, because the
            // division is done in float.
            iMediaDownloadCallback.mediaDownloading(bytesRead * 1.0f / expectedLength);
        }
    }

    @Override
    protected void onDownloaded() {
        // Only logs; the listeners' end notifications are sent from onDelivered instead.
        LogUtil.d(TAG, "onDownloaded");
    }

    @Override
    protected void onDelivered() {
        LogUtil.d(TAG, "onDelivered");
        if(iMediaDownloadCallback != null){
            iMediaDownloadCallback.mediaDownloadEnd();
        }
        if (onVideoDownloadListener != null) {
            onVideoDownloadListener.onDownloadonDelivered();
        }
    }
}
