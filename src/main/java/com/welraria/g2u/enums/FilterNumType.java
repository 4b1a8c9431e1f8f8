/*
 * Media-count filter options, each paired with a label; getTypeID maps a label back to its id
 * string.
 */
package com.welraria.g2u.enums;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

import java.util.Locale;

public enum FilterNumType {
    /**
     * Labels are read from resources once, when the enum class loads, and are then kept unchanged.
     */
    None(0, ResourcesHelper.getString(R.string.label_empty_media)),
    One(1, ResourcesHelper.getString(R.string.label_one_media)),
    Two(2, ResourcesHelper.getString(R.string.label_two_media)),
    More(3, ResourcesHelper.getString(R.string.label_multi_media));
    public int type;
    public String name;

    FilterNumType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getTypeID(String name) {
        for (FilterNumType type : values()) {
            if (type.name.equals(name)) {
                // Only More (type 3) gets a suffix, giving "3more"; the others give "0", "1" or
                // "2". An unmatched label returns "".
                return type.type == 3 ? String.format(Locale.getDefault(), "%dmore", type.type) : String.valueOf(type.type);
            }
        }
        return "";
    }
}
