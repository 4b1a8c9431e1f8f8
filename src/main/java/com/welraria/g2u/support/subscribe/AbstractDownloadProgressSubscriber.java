/*
 * Adds download progress to the loading subscriber: getProgressListener hands out a listener that
 * forwards each progress callback to onProgress, along with the fraction as a whole percent.
 */
package com.welraria.g2u.support.subscribe;

import com.welraria.g2u.request.DownloadRequest;
import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class AbstractDownloadProgressSubscriber<T> extends AbstractLoadingSubscriber<T> {

    /**
     * The cast truncates, so a fraction of 0.375 arrives as scaleProgress 37.
     */
    private DownloadRequest.OnDownloadProgressListener mProgressListener = (task, soFarBytes, totalBytes, progress)
            -> onProgress(task, soFarBytes, totalBytes, progress, (int) (progress * 100));

    public DownloadRequest.OnDownloadProgressListener getProgressListener() {
        return mProgressListener;
    }

    public void onProgress(final BaseDownloadTask task, int soFarBytes, int totalBytes, float progress, int scaleProgress) {

    }
}
