/*
 * Drives a CircleProgressBar and an OnVideoDownloadListener from the download stages of a GIF,
 * whose file the wrapped GIFLoadTarget then displays. The bar is shown at zero on connecting and
 * moved to the downloaded percentage while bytes arrive. It is hidden once the file is delivered
 * or the load fails, and the listener hears of each of these stages.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.progress.CircleProgressBar;

import java.io.File;

public class GIFProgressTarget extends ProgressTarget<String, File> {
    public static final String TAG = GIFProgressTarget.class.getSimpleName();

    private final OnVideoDownloadListener onVideoDownloadListener;
    private final CircleProgressBar progress;
    /**
     * Used only in log lines; the default is the literal text "null".
     */
    private String id = "null";

    public GIFProgressTarget(GIFLoadTarget target, CircleProgressBar progress,
                             OnVideoDownloadListener listener) {
        super(target);
        this.progress = progress;
        this.onVideoDownloadListener = listener;
    }

    public void setPhotoID(String id) {
        this.id = id;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Base handling runs first, then the bar is hidden and the listener is told.
        super.onLoadFailed(e, errorDrawable);
        LogUtil.d("video_download", "onLoadFailed:id:" + id);
        if (null != progress) {
            progress.setVisibility(View.GONE);
        }
        if (null != onVideoDownloadListener) {
            onVideoDownloadListener.onDownloadFailed();
        }
    }

    @Override
    public float getGranualityPercentage() {
        return 0.1f;
    }

    @Override
    protected void onConnecting() {
        LogUtil.d("video_download", "onConnecting:id:" + id);
        if (null != onVideoDownloadListener) {
            onVideoDownloadListener.onDownloadonConnecting();
        }
        if (null != progress) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0f);
        }
    }

    @Override
    protected void onDownloading(long bytesRead, long expectedLength) {
        LogUtil.d("video_download", "onDownloading:id:" + id);
        if (null != onVideoDownloadListener) {
            onVideoDownloadListener.onDownloading();
        }

        if (null != progress) {
            progress.setVisibility(View.VISIBLE);
            // The percentage is computed in long arithmetic and then narrowed: 250 of 1000 bytes
            // gives 100*250/1000 = 25. expectedLength must be non-zero, because integer division
            // by zero throws.
            progress.setProgress((int) (100 * bytesRead / expectedLength));
        }
    }

    @Override
    protected void onDownloaded() {
        // Only logged; the bar stays visible until onDelivered hides it.
        LogUtil.d("video_download", "onDownloaded:id:" + id);
    }

    @Override
    protected void onDelivered() {
        LogUtil.d("video_download", "onDelivered:id:" + id);
        if (null != progress) {
            progress.setVisibility(View.GONE);
        }
        if (null != onVideoDownloadListener) {
            onVideoDownloadListener.onDownloadonDelivered();
        }
    }
}
