// Stands in for tamir7 contacts' PhoneNumber (one number of a contact).
package com.github.tamir7.contacts;

public class PhoneNumber {
    private final String number;
    private final int type;

    PhoneNumber(String number, int type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    /** A ContactsContract.CommonDataKinds.Phone TYPE value. */
    public int getType() {
        return type;
    }
}
