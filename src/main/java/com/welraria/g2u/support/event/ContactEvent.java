package com.welraria.g2u.support.event;

/**
 * A contact picked in the contacts screen: display name and phone number.
 */
public class ContactEvent {

    private final String name;
    private final String phoneNumber;

    public ContactEvent(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
