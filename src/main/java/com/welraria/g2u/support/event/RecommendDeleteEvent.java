package com.welraria.g2u.support.event;

/**
 * A recommended item was deleted.
 */
public class RecommendDeleteEvent {

    private final int id;

    public RecommendDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
