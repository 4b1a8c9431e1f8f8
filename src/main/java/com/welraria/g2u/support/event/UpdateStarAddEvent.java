/*
 * Carries a star id, set in the constructor and changeable through setStarId.
 */
package com.welraria.g2u.support.event;

public class UpdateStarAddEvent {
    private int starId;
    public UpdateStarAddEvent(int id) {
        starId = id;
    }

    public int getStarId() {
        return starId;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }
}
