/*
 * JobService whose jobs end through a Handler. onStartJob posts the job parameters as a message
 * and returns true to keep the job running, and the handler then calls jobFinished with a
 * reschedule requested. onStopJob drops any pending message and asks for no reschedule; the other
 * lifecycle methods only log.
 */
package com.welraria.g2u.support.push;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;

import com.welraria.g2u.utils.LogUtil;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class UpJobService extends JobService {
    /**
     * Built on the looper of the thread that creates the service, which is the main thread, so
     * jobFinished runs only after onStartJob has returned.
     */
    private Handler comingHandler = new Handler(msg -> {
        // Passing true asks the scheduler to reschedule the job under its back-off policy, so each
        // finished run is queued again.
        jobFinished((JobParameters) msg.obj, true);
        return true;
    });

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("-->", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("-->", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Message m = Message.obtain();
        m.obj = params;
        comingHandler.sendMessage(m);
        LogUtil.i("-->", "onStartJob");
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Passing null removes every pending message, so a stopped job is not also reported as
        // finished.
        comingHandler.removeCallbacksAndMessages(null);
        LogUtil.i("-->", "onStopJob");
        return false;
    }
}
