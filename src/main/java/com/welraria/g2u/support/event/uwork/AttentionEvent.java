/*
 * Pairs a user id string with an integer state, both set only by the constructor; getId returns
 * the user id.
 */
package com.welraria.g2u.support.event.uwork;

public class AttentionEvent {
    private String userId;
    private int state;

    public AttentionEvent(String userId, int state) {
        this.userId = userId;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return userId;
    }
}
