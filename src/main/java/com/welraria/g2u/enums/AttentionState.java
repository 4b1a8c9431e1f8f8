/*
 * Maps follow-state codes 0, 1 and 2 to constants. getType turns any other code, such as -1 or 3,
 * into NotConcern.
 */
package com.welraria.g2u.enums;

public enum AttentionState {
    /**
     * 0 未关注
     */
    NotConcern(0),
    /**
     * 1 关注
     */
    Concerned(1),
    /**
     * 2 相互关注
     */
    MutualConcerned(2);
    public int state;

    AttentionState(int state) {
        this.state = state;
    }

    public static AttentionState getType(int state) {
        for (AttentionState type : values()) {
            if (type.state == state) {
                return type;
            }
        }
        return NotConcern;
    }
}
