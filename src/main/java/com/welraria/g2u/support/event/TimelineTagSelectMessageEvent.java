/*
 * Carries the selected tag string, fixed at construction with no setter.
 */
package com.welraria.g2u.support.event;

public class TimelineTagSelectMessageEvent {
    private String currentTag;

    public TimelineTagSelectMessageEvent(String currentTag) {
        this.currentTag = currentTag;
    }

    public String getCurrentTag() {
        return currentTag;
    }
}
