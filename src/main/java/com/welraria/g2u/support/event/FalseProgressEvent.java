/*
 * Holds a progress range. The constructor sets only the target, so fromProgress is 0.0 until
 * setFromProgress is called.
 */
package com.welraria.g2u.support.event;

public class FalseProgressEvent {

    private float fromProgress;
    private float toProgress;

    public FalseProgressEvent(float toProgress) {
        this.toProgress = toProgress;
    }

    public float getFromProgress() {
        return fromProgress;
    }

    public void setFromProgress(float fromProgress) {
        this.fromProgress = fromProgress;
    }

    public float getToProgress() {
        return toProgress;
    }

    public void setToProgress(float toProgress) {
        this.toProgress = toProgress;
    }
}
