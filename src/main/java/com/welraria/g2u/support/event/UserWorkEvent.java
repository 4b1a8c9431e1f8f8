package com.welraria.g2u.support.event;

/**
 * A user work was published.
 */
public class UserWorkEvent {
}
