/*
 * Contract for supplying a generated file name and, separately, its extension string.
 */
package com.welraria.g2u.support.card.interfaces;

public interface FileNameGenerator {
    String generateFileName();
    String getExtension();
}
