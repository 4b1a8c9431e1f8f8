package com.welraria.g2u.support.event;

/**
 * A message centre tab was shown; its messages are to be marked read.
 */
public class MakeMessageChildEvent {

    private final String messageTag;

    public MakeMessageChildEvent(String messageTag) {
        this.messageTag = messageTag;
    }

    public String getMessageTag() {
        return messageTag;
    }
}
