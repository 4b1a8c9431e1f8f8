package com.welraria.g2u.support.event;

/**
 * The user's coin balance has been refreshed.
 */
public class UserBalanceEvent {
}
