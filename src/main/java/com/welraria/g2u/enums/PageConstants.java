/*
 * Int page identifiers: category is 0, search is 1 and bought is 2.
 */
package com.welraria.g2u.enums;

public interface PageConstants {
    int category = 0;
    int search = 1;
    int bought = 2;
}
