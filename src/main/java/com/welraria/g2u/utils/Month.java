package com.welraria.g2u.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Month names.
 */
public class Month {

    /**
     * Short month name in the device language for month 1 to 12, e.g. 1 gives "Jan" in English.
     */
    public static String getMonthName(int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("month " + month);
        }
        return DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths()[month - 1];
    }
}
