package com.welraria.g2u.support.event.uwork;

/**
 * A user work was locked or unlocked; state is the new lock flag.
 */
public class UWorkPermissionEvent {

    private final int id;
    private final int state;

    public UWorkPermissionEvent(int id, int state) {
        this.id = id;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
