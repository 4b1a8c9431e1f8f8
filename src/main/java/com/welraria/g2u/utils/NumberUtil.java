package com.welraria.g2u.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting.
 */
public class NumberUtil {

    /**
     * One decimal place, cut rather than rounded: 1.58 gives "1.5".
     */
    public static String formatADecimal(double value) {
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }
}
