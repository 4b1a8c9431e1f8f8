package com.welraria.g2u.model;

/**
 * The custom part of a push message: its kind ("alert" is toasted) and title.
 */
public class CustomMessage {

    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
