/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.welraria.g2u.support.event;

public class WebNotifyErrorMessageEvent {
}
