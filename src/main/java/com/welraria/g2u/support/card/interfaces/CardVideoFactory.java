/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.welraria.g2u.support.card.interfaces;

public interface CardVideoFactory {
}
