package com.welraria.g2u.support.event;

/**
 * A place picked in the location search: its name and address.
 */
public class SelectLocationMessageEvent {

    private final String name;
    private final String address;

    public SelectLocationMessageEvent(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
