/*
 * Groups unread entries into five lists, one per kind, each exposed by its own getter with no
 * setter.
 */
package com.welraria.g2u.model.message;

import java.util.List;

/**
 * Unread entries per message kind, newest first.
 */
public class MessageUnreadData {

    /**
     * Each list starts null and stays null unless it is filled, so callers check before reading
     * it.
     */
    private List<MessageUnreadItemData> system;
    private List<MessageUnreadItemData> calendar;
    private List<MessageUnreadItemData> favorite;
    private List<MessageUnreadItemData> comment;
    private List<MessageUnreadItemData> follow;

    public List<MessageUnreadItemData> getSystem() {
        return system;
    }

    public List<MessageUnreadItemData> getCalendar() {
        return calendar;
    }

    public List<MessageUnreadItemData> getFavorite() {
        return favorite;
    }

    public List<MessageUnreadItemData> getComment() {
        return comment;
    }

    public List<MessageUnreadItemData> getFollow() {
        return follow;
    }
}
