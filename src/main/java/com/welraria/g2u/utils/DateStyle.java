/*
 * Two date patterns, separated by dashes or by slashes, each handing its SimpleDateFormat pattern
 * out through getValue.
 */
package com.welraria.g2u.utils;

/**
 * Date patterns for DateUtil.StringToString.
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_EN("yyyy/MM/dd");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
