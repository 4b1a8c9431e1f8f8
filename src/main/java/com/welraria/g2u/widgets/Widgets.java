/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welraria.g2u.widgets;

public class Widgets {
}
