/*
 * Carries one video path string, set in the constructor with no setter.
 */
package com.welraria.g2u.support.event;

public class ShareVideoPathMessageEvent {

    String videoPath;

    public ShareVideoPathMessageEvent(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
