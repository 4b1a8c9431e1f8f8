package com.welraria.g2u.support.event;

/**
 * A music item was checked: its group and its position in the group (-1 for none).
 */
public class MusicCheckedEvent {

    private final int parentPosition;
    private final int childPosition;

    public MusicCheckedEvent(int parentPosition, int childPosition) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
