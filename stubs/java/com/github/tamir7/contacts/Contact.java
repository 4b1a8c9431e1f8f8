// Stands in for tamir7 contacts' Contact (one address-book entry with the fields a query loaded).
package com.github.tamir7.contacts;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    public enum Field {
        ContactId, DisplayName, PhoneNumber, PhoneType, EventStartDate, EventType, PhotoUri, PhoneBookLabel, SortKey
    }

    long id;
    String displayName;
    String photoUri;
    String phoneBookLabel;
    String sortKey;
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    final List<Event> events = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getPhoneBookLabel() {
        return phoneBookLabel;
    }

    public String getSortKey() {
        return sortKey;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Event> getEvents() {
        return events;
    }

    /** The birthday event, or null. */
    public Event getBirthday() {
        for (Event event : events) {
            if (event.getType() == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) return event;
        }
        return null;
    }
}
