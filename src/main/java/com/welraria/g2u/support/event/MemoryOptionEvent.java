/*
 * Carries a single toIndex flag, set at construction and changeable through the setter.
 */
package com.welraria.g2u.support.event;

public class MemoryOptionEvent {

    private boolean toIndex;

    public MemoryOptionEvent(boolean toIndex) {
        this.toIndex = toIndex;
    }

    public boolean isToIndex() {
        return toIndex;
    }

    public void setToIndex(boolean toIndex) {
        this.toIndex = toIndex;
    }
}
