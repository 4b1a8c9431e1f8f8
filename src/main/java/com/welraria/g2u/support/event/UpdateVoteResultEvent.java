/*
 * Pairs a source id with a new vote count. Both are set in the constructor and can be replaced
 * through setters, with no range checks.
 */
package com.welraria.g2u.support.event;

public class UpdateVoteResultEvent {
    private int sourceId;
    private int newVoteNum;

    public UpdateVoteResultEvent(int sourceId, int newVoteNum) {
        this.sourceId = sourceId;
        this.newVoteNum = newVoteNum;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getNewVoteNum() {
        return newVoteNum;
    }

    public void setNewVoteNum(int newVoteNum) {
        this.newVoteNum = newVoteNum;
    }
}
