package com.alnorio.support.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down that can be paused and resumed. While running it reports the time left every
 * interval (first at the start) and onFinish when the time is up.
 */
public class CountDownTimerSupport {

    private enum State { IDLE, RUNNING, PAUSED, FINISHED }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mInterval;
    private long mMillisInFuture;
    private long mMillisLeft;
    private long mEndTime;
    private State mState = State.IDLE;
    private OnCountDownTimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mMillisLeft = 0;
                mState = State.FINISHED;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            mMillisLeft = left;
            if (mListener != null) {
                mListener.onTick(left);
            }
            if (mState == State.RUNNING) {
                mHandler.postDelayed(this, Math.min(mInterval, left));
            }
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mMillisLeft = millisInFuture;
        mInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /**
     * The length of the next count-down (after reset, stop or finish).
     */
    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    /**
     * Starts counting: a paused count-down goes on from where it stopped, a finished or stopped
     * one starts over; a running one is left alone.
     */
    public void start() {
        if (mState == State.RUNNING) {
            return;
        }
        if (mState != State.PAUSED) {
            mMillisLeft = mMillisInFuture;
        }
        run();
    }

    public void pause() {
        if (mState == State.RUNNING) {
            mHandler.removeCallbacks(mTick);
            mMillisLeft = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            mState = State.PAUSED;
        }
    }

    public void resume() {
        if (mState == State.PAUSED) {
            run();
        }
    }

    /**
     * Ends the count-down without onFinish; the next start counts the full length.
     */
    public void stop() {
        mHandler.removeCallbacks(mTick);
        mMillisLeft = mMillisInFuture;
        mState = State.FINISHED;
    }

    /**
     * Back to the full length, not running.
     */
    public void reset() {
        mHandler.removeCallbacks(mTick);
        mMillisLeft = mMillisInFuture;
        mState = State.IDLE;
    }

    private void run() {
        mState = State.RUNNING;
        mEndTime = SystemClock.elapsedRealtime() + mMillisLeft;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }
}
