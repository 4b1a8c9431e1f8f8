/*
 * Reports a collected flag for a media id, with an optional share id. Setters let all three values
 * change after creation.
 */
package com.welraria.g2u.support.event;

public class CollectionMessageEvent {
    private boolean isCollected;
    private int mediaId;
    private int shareId;

    /**
     * shareId stays 0 with this constructor, which receivers cannot tell apart from an explicit 0.
     */
    public CollectionMessageEvent(boolean collected, int mediaId) {
        isCollected = collected;
        this.mediaId = mediaId;
    }

    public CollectionMessageEvent(boolean collected, int mediaId, int shareId) {
        isCollected = collected;
        this.mediaId = mediaId;
        this.shareId = shareId;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public int getMediaId() {
        return mediaId;
    }
}
