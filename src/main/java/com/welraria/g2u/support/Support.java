/*
 * Declares an empty class with no fields or methods.
 */
package com.welraria.g2u.support;

public class Support {
}
