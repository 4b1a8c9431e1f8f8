// Stands in for tamir7 contacts' Query: reads ContactsContract through the ContentResolver.
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Query<T> {
    public enum SortOrderType { ASC, DESC }

    private final Context context;
    private final Set<Contact.Field> fields = EnumSet.allOf(Contact.Field.class);
    private boolean hasPhoneNumber;
    private Contact.Field sortField;
    private SortOrderType sortType = SortOrderType.ASC;

    Query(Context context) {
        this.context = context;
    }

    public Query<T> include(Contact.Field... included) {
        fields.clear();
        fields.addAll(Arrays.asList(included));
        return this;
    }

    public Query<T> hasPhoneNumber() {
        hasPhoneNumber = true;
        return this;
    }

    public Query<T> sortOrder(Contact.Field field, SortOrderType type) {
        sortField = field;
        sortType = type;
        return this;
    }

    public List<Contact> find() {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        String order = null;
        if (sortField == Contact.Field.SortKey || sortField == Contact.Field.DisplayName) {
            order = (sortField == Contact.Field.SortKey ? ContactsContract.Contacts.SORT_KEY_PRIMARY
                    : ContactsContract.Contacts.DISPLAY_NAME) + " " + sortType.name();
        }
        String[] columns = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.SORT_KEY_PRIMARY,
                "phonebook_label"};
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, columns,
                hasPhoneNumber ? ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?" : null,
                hasPhoneNumber ? new String[]{"1"} : null, order)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.id = cursor.getLong(0);
                if (fields.contains(Contact.Field.DisplayName)) contact.displayName = cursor.getString(1);
                if (fields.contains(Contact.Field.PhotoUri)) contact.photoUri = cursor.getString(2);
                if (fields.contains(Contact.Field.SortKey)) contact.sortKey = cursor.getString(3);
                if (fields.contains(Contact.Field.PhoneBookLabel)) contact.phoneBookLabel = cursor.getString(4);
                contacts.put(contact.id, contact);
            }
        }
        List<String> types = new ArrayList<>();
        if (fields.contains(Contact.Field.PhoneNumber)) types.add(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        if (fields.contains(Contact.Field.EventStartDate)) types.add(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
        if (!contacts.isEmpty() && !types.isEmpty()) {
            StringBuilder selection = new StringBuilder(ContactsContract.Data.MIMETYPE + " IN (");
            for (int i = 0; i < types.size(); i++) selection.append(i == 0 ? "?" : ",?");
            selection.append(")");
            String[] dataColumns = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                    ContactsContract.Data.DATA1, ContactsContract.Data.DATA2};
            try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, dataColumns,
                    selection.toString(), types.toArray(new String[0]), null)) {
                while (cursor != null && cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    if (contact == null) continue;
                    String mime = cursor.getString(1);
                    int type = cursor.isNull(3) ? 0 : cursor.getInt(3);
                    if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
                        contact.phoneNumbers.add(new PhoneNumber(cursor.getString(2), type));
                    } else {
                        contact.events.add(new Event(cursor.getString(2), type));
                    }
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
