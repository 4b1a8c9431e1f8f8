package com.welraria.g2u.support.event;

/**
 * An important-day reminder has been read. The key names the day entry on its date, so a
 * reminder comes back on the next date.
 */
public class HomeMessageEvent {

    private final int id;
    private final String date;

    public HomeMessageEvent(int id, String date) {
        this.id = id;
        this.date = date;
    }

    public String getKey() {
        return id + "_" + date;
    }
}
