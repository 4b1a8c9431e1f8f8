/*
 * Carries only an entry's id; nothing else about the entry is kept.
 */
package com.welraria.g2u.model.message;

public class MessageUnreadItemData {

    private int id;

    public int getId() {
        return id;
    }
}
