/*
 * Pairs each content category with a numeric code and a column count, and looks categories up by
 * code.
 */
package com.welraria.g2u.ui.base;

public enum CategoryType {

    Gif(0, 3),
    Video(1, 3),
    NoType(-1, 0);


    public int num;
    public int col;

    CategoryType(int num, int col) {
        this.num = num;
        this.col = col;
    }

    /**
     * Looking up 1 returns Video; an unknown code such as 5 returns NoType.
     */
    public static CategoryType getTypeFromNum(int num) {
        for (CategoryType type : values()) {
            if (num == type.num) {
                return type;
            }
        }
        return NoType;
    }
}
