/*
 * Declares one no-argument action for producing card video output, with no result.
 */
package com.welraria.g2u.support.card.interfaces;

public interface CardGenerator {
    void outputCardVideo();
}
