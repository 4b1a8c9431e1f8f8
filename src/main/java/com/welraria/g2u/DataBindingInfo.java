/*
 * Empty class with no fields or methods.
 */
package com.welraria.g2u;

public class DataBindingInfo {
}
