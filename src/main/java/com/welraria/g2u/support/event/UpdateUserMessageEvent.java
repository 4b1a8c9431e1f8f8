/*
 * Empty signal class.
 */
package com.welraria.g2u.support.event;

public class UpdateUserMessageEvent {
}
