package com.welraria.g2u.support.event;

/**
 * A phone number was bound to the account.
 */
public class PhoneBindEvent {

    private final String phone;

    public PhoneBindEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
