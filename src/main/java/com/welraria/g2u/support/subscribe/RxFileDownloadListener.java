/*
 * Adapts single-task FileDownloader callbacks to a loading subscriber so that a download behaves
 * like an Rx request. Start maps to onStart, and completion emits the downloaded File followed by
 * onCompleted. Warnings and pauses are routed through error(), so the subscriber ends with a
 * DownloadWarnException or DownloadPausedException rather than seeing a separate pause state. Byte
 * progress goes to the optional progress listener only.
 */
package com.welraria.g2u.support.subscribe;

import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.support.exception.DownloadPausedException;
import com.welraria.g2u.support.exception.DownloadWarnException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;

public class RxFileDownloadListener extends FileDownloadSampleListener {

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static RxFileDownloadListener create(AbstractLoadingSubscriber<File> subscriber,
                                                DownloadRequest.OnDownloadProgressListener listener) {
        return new RxFileDownloadListener(subscriber, listener);
    }

    private AbstractLoadingSubscriber<File> mSubscriber;
    private DownloadRequest.OnDownloadProgressListener mProgressListener;

    private RxFileDownloadListener(AbstractLoadingSubscriber<File> subscriber,
                                   DownloadRequest.OnDownloadProgressListener listener) {
        super();
        this.mSubscriber = subscriber;
        this.mProgressListener = listener;
    }

    @Override
    protected void started(BaseDownloadTask task) {
        mSubscriber.onStart();
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        mSubscriber.onError(e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        error(task, new DownloadWarnException("停止下载"));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        error(task, new DownloadPausedException("暂停下载"));
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (mProgressListener != null) {
            // The fraction is a float ratio; for example, 512 of 2048 bytes reports 0.25.
            mProgressListener.onProgress(task, soFarBytes, totalBytes, (float) soFarBytes / totalBytes);
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // The File is built from the task's path, and onNext comes before onCompleted as the
        // subscriber contract expects.
        mSubscriber.onNext(new File(task.getPath()));
        mSubscriber.onCompleted();
    }
}
