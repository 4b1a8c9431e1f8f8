/*
 * Creates FileDownloader tasks whose callbacks feed this app's Rx subscribers: one file per task,
 * or several files downloaded in parallel as a queue. Progress goes either to an explicit listener
 * or to the listener a progress subscriber supplies. The returned task or queue set is only
 * configured here; the caller still has to start it.
 */
package com.welraria.g2u.request;

import com.welraria.g2u.support.subscribe.AbstractDownloadProgressSubscriber;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.support.subscribe.RxFileDownloadListener;
import com.welraria.g2u.support.subscribe.RxFileDownloadListener2;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadRequest {
    /**
     * Progress callbacks are spaced at least 10 ms apart. RxFileDownloadListener passes completion
     * or failure on to the subscriber and progress to the listener.
     */
    public static BaseDownloadTask create(String url,
                                          String path,
                                          OnDownloadProgressListener listener,
                                          AbstractLoadingSubscriber<File> subscriber) {
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressMinInterval(10)
                .setListener(RxFileDownloadListener.create(subscriber, listener));
    }

    /**
     * Uses the subscriber's own progress listener, so one object receives both the progress and
     * the final file.
     */
    public static BaseDownloadTask create(String url,
                                          String path,
                                          AbstractDownloadProgressSubscriber<File> subscriber) {
        return create(url, path, subscriber.getProgressListener(), subscriber);
    }

    /**
     * urls and paths are parallel arrays, and paths must have at least as many entries as urls.
     * Each task is tagged with its array index so the shared listener can tell tasks apart. The
     * tasks are set to download together, not one after another.
     */
    public static FileDownloadQueueSet createTogether(String[] urls,
                                                      String[] paths,
                                                      OnDownloadProgressListener listener,
                                                      AbstractLoadingSubscriber<List<File>> subscriber) {
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            tasks.add(FileDownloader.getImpl().create(urls[i])
                    .setPath(paths[i])
                    .setTag(i));
        }
        return new FileDownloadQueueSet(RxFileDownloadListener2.create(tasks, subscriber, listener))
                .setCallbackProgressMinInterval(10)
                .downloadTogether(tasks);
    }

    public static FileDownloadQueueSet createTogether(String[] urls,
                                                      String[] paths,
                                                      AbstractDownloadProgressSubscriber<List<File>> subscriber) {
        return createTogether(urls, paths, subscriber.getProgressListener(), subscriber);
    }

    /**
     * Reports progress per task, with byte counts as ints and the speed FileDownloader reports.
     */
    public interface OnDownloadProgressListener {
        void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes, float speed);
    }
}
