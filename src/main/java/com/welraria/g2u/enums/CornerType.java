/*
 * Corner-badge kinds keyed by declaration order. from returns None for any index outside 0 to 3,
 * so reordering constants changes their meaning.
 */
package com.welraria.g2u.enums;

public enum CornerType {
    /**
     * 无
     */
    None,
    /**
     * 热
     */
    Hot,
    /**
     * 推荐
     */
    Recommend,
    /**
     * NEW
     */
    New;

    public static CornerType from(int ordinal) {
        for (CornerType type : values()) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }
        return None;
    }
}
