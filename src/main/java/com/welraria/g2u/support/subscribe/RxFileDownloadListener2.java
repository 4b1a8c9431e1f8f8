/*
 * Merges FileDownloader callbacks from several tasks into one loading subscriber that receives a
 * single list of files. Flags ensure onStart and onError reach the subscriber at most once,
 * however many tasks report them. Per-task progress is kept by task id and averaged over the whole
 * task list. Completed files accumulate until their count equals the task count, and then the list
 * is emitted.
 */
package com.welraria.g2u.support.subscribe;

import android.util.SparseArray;

import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.support.exception.DownloadPausedException;
import com.welraria.g2u.support.exception.DownloadWarnException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RxFileDownloadListener2 extends FileDownloadSampleListener {

    public static RxFileDownloadListener2 create(
            List<BaseDownloadTask> taskList,
            AbstractLoadingSubscriber<List<File>> subscriber,
            DownloadRequest.OnDownloadProgressListener listener) {
        return new RxFileDownloadListener2(taskList, subscriber, listener);
    }

    /**
     * Set by the first started callback; later tasks starting do not call onStart again.
     */
    private boolean mStarted;
    /**
     * Once set, further errors, including the paused callbacks caused by pausing the other tasks,
     * are ignored.
     */
    private boolean mError;
    private SparseArray<Float> mProgressArray = new SparseArray<>();
    private List<File> mCompletedFile = new ArrayList<>();
    private final List<BaseDownloadTask> mTaskList;
    private AbstractLoadingSubscriber<List<File>> mSubscriber;
    private DownloadRequest.OnDownloadProgressListener mProgressListener;

    private RxFileDownloadListener2(List<BaseDownloadTask> taskList,
                                     AbstractLoadingSubscriber<List<File>> subscriber,
                                    DownloadRequest.OnDownloadProgressListener listener) {
        super();
        // The task list is copied, so later changes to the caller's list do not alter the total
        // used for averaging or completion.
        this.mTaskList = new ArrayList<>(taskList);
        this.mSubscriber = subscriber;
        this.mProgressListener = listener;
    }

    @Override
    protected void started(BaseDownloadTask task) {
        if (!mStarted) {
            mStarted = true;
            mSubscriber.onStart();
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (!mError) {
            mError = true;
            mSubscriber.onError(e);
            // Every other task is paused so that the batch stops after the first failure; the
            // failing task itself is skipped by comparing ids.
            for (BaseDownloadTask t : mTaskList) {
                if (t.getId() != task.getId()) {
                    t.pause();
                }
            }
        }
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
            // The ratio is rounded to three places half up, so 1 of 3 bytes becomes 0.333, and an
            // unknown or zero total counts as 0.
            float progress = totalBytes > 0 ? new BigDecimal((float) soFarBytes / totalBytes)
                    .setScale(3, BigDecimal.ROUND_HALF_UP)
                    .floatValue() : 0.0f;

            mProgressArray.put(task.getId(), progress);
            int size = mProgressArray.size();
            float sum = 0.0f;
            for (int i = 0; i < size; i++) {
                int key = mProgressArray.keyAt(i);
                Float value = mProgressArray.get(key);
                sum += value == null ? 0.0f : value;
            }
            // The divisor is the full task count, so tasks that have not reported yet count as 0;
            // with two tasks, one at 0.5 and one silent, the result is 0.25.
            float result = sum / mTaskList.size();

            mProgressListener.onProgress(task, soFarBytes, totalBytes, result);
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Recording 1.0 keeps the average correct for later progress callbacks from the remaining
        // tasks.
        mProgressArray.put(task.getId(), 1.0f);
        File file = new File(task.getPath());
        mCompletedFile.add(file);
        // Files are collected in the order their tasks finish, not the order of the task list.
        if (mCompletedFile.size() == mTaskList.size()) {
            mSubscriber.onNext(mCompletedFile);
            mSubscriber.onCompleted();
        }
    }
}
