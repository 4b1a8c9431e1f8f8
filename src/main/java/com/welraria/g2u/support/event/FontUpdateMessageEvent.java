/*
 * Empty marker class.
 */
package com.welraria.g2u.support.event;

public class FontUpdateMessageEvent {
}
