// Stands in for tamir7 contacts' Contacts (entry point: queries the phone's address book).
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public static <T> Query<T> getQuery() {
        if (context == null) throw new IllegalStateException("Contacts library not initialized");
        return new Query<>(context);
    }
}
