package com.alnorio.support.countdowntimer;

/**
 * Callbacks of CountDownTimerSupport, on the main thread.
 */
public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
