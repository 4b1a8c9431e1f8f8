/*
 * Formats money amounts as text with exactly two decimals using the pattern "#.00". The int
 * overload takes fen and divides by 100 first.
 */
package com.welraria.g2u.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class RMBUtil {

    public static String formatYuan(float yuan){
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINESE);
        df.applyPattern("#.00");
        return df.format(yuan);
    }

    public static String formatYuan(int fen){
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINESE);
        df.applyPattern("#.00");
        // e.g. 1234 fen becomes 12.34f and prints "12.34".
        return df.format(fen/100f);
    }
}
