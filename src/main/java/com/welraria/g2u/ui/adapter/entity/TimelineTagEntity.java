/*
 * Holds one timeline tag string with a pin flag; the one-argument constructor leaves pin false.
 */
package com.welraria.g2u.ui.adapter.entity;

public class TimelineTagEntity {
    private String tag;
    private boolean pin;

    public TimelineTagEntity(String tag) {
        this.tag = tag;
    }

    public TimelineTagEntity(String tag, boolean pin) {
        this.tag = tag;
        this.pin = pin;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isPin() {
        return pin;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }
}
