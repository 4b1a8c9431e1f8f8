/*
 * Carries an integer id and an integer state, fixed in the constructor and exposed only through
 * getters, with no setters.
 */
package com.welraria.g2u.support.event.uwork;

public class UWorkSubmissionEvent {

    private int state;
    private int id;

    public UWorkSubmissionEvent(int id, int state) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public int getId() {
        return id;
    }
}
