package com.welraria.g2u.support.event;

/**
 * Progress (0 to 1) of making a card for sharing; a completed event says whether it worked and
 * may carry a message.
 */
public class ProgressEvent {

    private final float progress;
    private final boolean completed;
    private final boolean success;
    private int messageRes;

    public ProgressEvent(float progress) {
        this(progress, false, false);
    }

    public ProgressEvent(float progress, boolean completed, boolean success) {
        this.progress = progress;
        this.completed = completed;
        this.success = success;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }
}
