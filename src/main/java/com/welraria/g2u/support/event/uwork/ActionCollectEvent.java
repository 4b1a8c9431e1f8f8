/*
 * Holds one public flag, isEmpty, which stays false when the no-argument constructor is used.
 */
package com.welraria.g2u.support.event.uwork;

public class ActionCollectEvent {

    public boolean isEmpty;

    public ActionCollectEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public ActionCollectEvent() {
    }
}
