package com.welraria.g2u.support.event.uwork;

/**
 * A user work was deleted.
 */
public class UWorkDeleteEvent {

    private final int id;

    public UWorkDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
