// Stands in for tamir7 contacts' Event (a dated event of a contact, such as a birthday).
package com.github.tamir7.contacts;

public class Event {
    private final String startDate;
    private final int type;

    Event(String startDate, int type) {
        this.startDate = startDate;
        this.type = type;
    }

    public String getStartDate() {
        return startDate;
    }

    /** A ContactsContract.CommonDataKinds.Event TYPE value. */
    public int getType() {
        return type;
    }
}
