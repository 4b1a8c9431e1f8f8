/*
 * Carries one media id. The constructor always replaces the initial -1.
 */
package com.welraria.g2u.support.event;

public class UpdateMemoryListEvent {
    private int mediaId = -1;

    public UpdateMemoryListEvent(int id) {
        mediaId = id;
    }

    public int getMediaId() {
        return mediaId;
    }
}
