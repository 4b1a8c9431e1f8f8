/*
 * Int codes that tell GIF material (0) from video material (1).
 */
package com.welraria.g2u.enums;

public interface IMaterialMediaType {
    int GIFMediaType = 0;
    int VideoMediaType = 1;
}
