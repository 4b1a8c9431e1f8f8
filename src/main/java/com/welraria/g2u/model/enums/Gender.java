package com.welraria.g2u.model.enums;

import android.text.TextUtils;

public enum Gender {
    male, female;

    /**
     * Case-insensitive match on the name; empty or unknown values give null.
     */
    public static Gender fromValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (Gender gender : values()) {
            if (gender.name().equalsIgnoreCase(value)) {
                return gender;
            }
        }
        return null;
    }
}
