/*
 * Plays a video segment of a given length and runs a countdown timer alongside playback for a
 * listener to follow. Set the listener before prepare or the first playPart, because prepare
 * passes it to the timer only when it creates the timer. playPart sets the timer to the new
 * duration, resets it and starts playback. The overridden start and pause start and pause the
 * timer together with the video.
 */
package com.welraria.g2u.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;

public class ShortVideoView extends VideoView {
    private CountDownTimerSupport mTimer;
    private OnCountDownTimerListener mListener;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void prepare(long playDuration) {
        // The timer ticks every 100 ms over playDuration milliseconds.
        mTimer = new CountDownTimerSupport(playDuration, 100);
        mTimer.setOnCountDownTimerListener(mListener);
    }

    public void seekPlayPart(int msec, long duration) {
        seekTo(msec);
        playPart(duration);
    }

    public void playPart(long duration) {
        // The timer is created lazily on the first segment played.
        if (mTimer == null) {
            prepare(duration);
        }
        mTimer.setMillisInFuture(duration);
        // The timer is reset after its length changes so the countdown begins again at the new
        // duration.
        mTimer.reset();
        start();
    }

    @Override
    public void start() {
        super.start();
        // mTimer is null until prepare or playPart runs, so a plain start before then plays the
        // video without any timer.
        if (mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        // The listener only reaches the timer when prepare creates it; setting it afterwards
        // leaves an existing timer unchanged.
        this.mListener = listener;
    }
}
