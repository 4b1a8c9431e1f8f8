/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welraria.g2u.core;

public class Core {

}
