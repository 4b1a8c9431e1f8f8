/*
 * Reports whether the text has at least one character from U+4E00 to U+9FA5; null gives false.
 */
package com.welraria.g2u.utils;

import java.util.regex.Pattern;

/**
 * Text patterns.
 */
public class PatternUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
