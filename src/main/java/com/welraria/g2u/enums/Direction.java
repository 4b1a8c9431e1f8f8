/*
 * An up or down direction; name() yields the lowercase strings.
 */
package com.welraria.g2u.enums;

public enum Direction {
    /**
     * 向上
     */
    up,
    /**
     * 向下
     */
    down
}
